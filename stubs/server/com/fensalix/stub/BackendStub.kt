/*
 * A stand-in for the FensaLix backend, the service that commands the phones, for runs and tests
 * on this machine only; it is not the real service and keeps everything in memory.
 *
 * REST (in place of https://prod.example/): every endpoint of the data.api interfaces, JSON in Gson's
 * LOWER_CASE_WITH_UNDERSCORES names, a bearer token on the authorized calls, 422 replies shaped
 * {"message": ..., "errors": {field: [message, ...]}}. Push (in place of ws://push.example:8200):
 * see PushServer. For a person on this machine, the REST port also serves:
 *   POST /stub/send    {"device_id", "destination_number", "content", and optionally "sim_card_id",
 *                       "daily_sms_limit", "send_messages_to_contacts", "send_messages_in_roaming"
 *                       (taken from the stored SIM card when left out)} -> {"message_id", "emitted"}
 *   GET  /stub/reports  the "sms_sent" / "sms_rejected" reports received
 *   POST /stub/logout  {"device_id"} emits "logout" to that device
 *
 * send-verification-code sends no SMS: the code is printed and verificationCode() returns it. Each
 * "sms_sent" report pays the device's owner SMS_PRICE. Sample account: demo@fensalix.test /
 * password123.
 *
 * Start: BackendStub().start(restPort, socketPort) / stop() in-process, or main() on 8180 and 8200.
 */
package com.fensalix.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CountDownLatch

class BackendStub {

    private class User(val id: Int, val referralCode: String, var status: String) {
        var email: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var invitedBy: Int? = null
        var balance = 0.0
        var lockedBalance = 0.0
        val history = mutableListOf<JsonObject>()
        val withdraws = mutableListOf<JsonObject>()
    }

    private class Device(val id: String, var userId: Int) {
        val simCards = linkedMapOf<String, JsonObject>()
    }

    private class Call(val path: List<String>, val query: Map<String, String>, val body: JsonObject, val user: User?)

    private class Reply(val code: Int, val body: JsonElement)

    private class Route(val method: String, val path: Regex, val authorized: Boolean, val handle: (Call) -> Reply)

    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val devices = mutableMapOf<String, Device>()
    private val verificationCodes = mutableMapOf<String, String>()
    private val sendRequests = mutableMapOf<String, JsonObject>()
    private val reports = mutableListOf<JsonObject>()
    private var nextId = 1

    private val push = PushServer(::report)
    private var http: HttpServer? = null

    init {
        val demo = newUser("old").apply { email = "demo@fensalix.test"; password = "password123" }
        demo.balance = 12.5
        demo.lockedBalance = 5.0
        addHistory(demo, LocalDate.now().minusDays(2), INCOME, "SMS income", 10.0)
        addHistory(demo, LocalDate.now().minusDays(1), INCOME, "SMS income", 7.5)
        addHistory(demo, LocalDate.now().minusDays(1), OUTCOME, "Withdrawal", 5.0)
        demo.withdraws.add(withdraw(demo, 5.0, "paypal", "pending", LocalDate.now().minusDays(1).atTime(15, 30)))
    }

    fun start(restPort: Int = 8180, socketPort: Int = 8200) {
        http = HttpServer.create(InetSocketAddress(restPort), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        push.start(socketPort)
    }

    fun stop() {
        http?.stop(0)
        http = null
        push.stop()
    }

    /** The code last sent to this number by send-verification-code (the stand-in sends no SMS). */
    @Synchronized
    fun verificationCode(phoneNumber: String): String? = verificationCodes[phoneNumber]

    /** As POST /stub/send: returns the message id of the queued send request. */
    @Synchronized
    fun sendSms(request: JsonObject): String {
        val reply = queueSend(request)
        require(reply.code == 200) { reply.body.toString() }
        return reply.body.asJsonObject["message_id"].asString
    }

    @Synchronized
    fun reports(): List<JsonObject> = reports.map { it.deepCopy() }

    fun logout(deviceId: String): Boolean = push.logout(deviceId)

    /** Whether a socket client has sent "auth" for this device and is still connected. */
    fun isAuthenticated(deviceId: String): Boolean = push.isConnected(deviceId)

    private val routes = listOf(
        Route("POST", Regex("/app-api/v1/auth/send-verification-code"), false, ::sendVerificationCode),
        Route("POST", Regex("/app-api/v1/auth/create-token"), false, ::createToken),
        Route("POST", Regex("/app-api/v1/auth/register"), false, ::register),
        Route("POST", Regex("/app-api/v1/auth/login"), false, ::logIn),
        Route("POST", Regex("/app-api/v1/auth/confirm-registration"), true, ::confirmRegistration),
        Route("GET", Regex("/app-api/v1/users/current"), true) { ok(data(userJson(it.user!!))) },
        Route("POST", Regex("/app-api/v1/users/(\\d+)/devices"), true, ::registerDevice),
        Route("GET", Regex("/app-api/v1/users/(\\d+)/balance"), true, ::balance),
        Route("GET", Regex("/app-api/v1/users/(\\d+)/daily-balance-history"), true, ::dailyBalance),
        Route("GET", Regex("/app-api/v1/users/(\\d+)/withdraw-requests"), true, ::withdraws),
        Route("POST", Regex("/app-api/v1/users/(\\d+)/withdraw-requests"), true, ::sendWithdraw),
        Route("GET", Regex("/app-api/v1/users/(\\d+)/referral-info"), true, ::referralInfo),
        Route("GET", Regex("/app-api/v1/countries"), true) { ok(data(countries())) },
        Route("GET", Regex("/app-api/v1/meta"), false) { ok(data(meta())) },
        Route("GET", Regex("/app-api/v1/devices/([^/]+)/sim-cards"), true, ::simCards),
        Route("POST", Regex("/app-api/v1/devices/([^/]+)/sim-cards"), true, ::addSimCard),
        Route("GET", Regex("/app-api/v1/devices/([^/]+)/sim-cards/([^/]+)"), true, ::simCard),
        Route("PATCH", Regex("/app-api/v1/devices/([^/]+)/sim-cards/([^/]+)"), true, ::updateSimCard),
        Route("DELETE", Regex("/app-api/v1/devices/([^/]+)/sim-cards/([^/]+)"), true, ::deleteSimCard),
        Route("POST", Regex("/stub/send"), false) { queueSend(it.body) },
        Route("GET", Regex("/stub/reports"), false) { ok(data(JsonArray().apply { reports.forEach(::add) })) },
        Route("POST", Regex("/stub/logout"), false, ::stubLogout),
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val reply = try {
            synchronized(this) { route(exchange, path) }
        } catch (e: Exception) {
            e.printStackTrace()
            message(500, "Server error: $e")
        }
        println("[stub] ${exchange.requestMethod} $path -> ${reply.code}")
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange, path: String): Reply {
        val matching = routes.filter { it.path.matches(path) }
        if (matching.isEmpty()) return message(404, "Not found.")
        val route = matching.firstOrNull { it.method == exchange.requestMethod }
            ?: return message(405, "Method not allowed.")
        val user = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")?.let { tokens[it] }
        if (route.authorized && user == null) return message(401, "Unauthenticated.")
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = text.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
            ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val values = route.path.matchEntire(path)!!.groupValues.drop(1)
            .map { URLDecoder.decode(it, "UTF-8") }
        val call = Call(values, query, body, user)
        // A user's own data only: the user id in the path must be the token's user.
        if (path.startsWith("/app-api/v1/users/") && values.isNotEmpty() && values[0].toInt() != user?.id) {
            return message(403, "This action is unauthorized.")
        }
        return route.handle(call)
    }

    // Auth

    private fun sendVerificationCode(call: Call): Reply {
        val phoneNumber = call.body.string("phone_number")
        when {
            phoneNumber.isNullOrBlank() -> return invalid("phone_number" to "The phone number field is required.")
            !PHONE.matches(phoneNumber) -> return invalid("phone_number" to "The phone number format is invalid.")
        }
        val code = (1000..9999).random().toString()
        verificationCodes[phoneNumber!!] = code
        println("[stub] verification code for $phoneNumber: $code")
        return message(200, "The verification code has been sent.")
    }

    private fun createToken(call: Call): Reply {
        val phoneNumber = call.body.string("phone_number").orEmpty()
        val code = call.body.string("verification_code")
        when {
            code.isNullOrBlank() -> return invalid("verification_code" to "The verification code field is required.")
            verificationCodes[phoneNumber] != code -> return invalid("verification_code" to "The verification code is invalid.")
        }
        verificationCodes.remove(phoneNumber)
        val user = users.firstOrNull { it.phoneNumber == phoneNumber }
            ?: newUser("new").apply { this.phoneNumber = phoneNumber }
        return ok(tokenJson(user))
    }

    private fun register(call: Call): Reply {
        val email = call.body.string("email")
        val password = call.body.string("password")
        val errors = mutableListOf<Pair<String, String>>()
        when {
            email.isNullOrBlank() -> errors += "email" to "The email field is required."
            !EMAIL.matches(email) -> errors += "email" to "The email must be a valid email address."
            users.any { it.email.equals(email, ignoreCase = true) } -> errors += "email" to "The email has already been taken."
        }
        when {
            password.isNullOrEmpty() -> errors += "password" to "The password field is required."
            password.length < 8 -> errors += "password" to "The password must be at least 8 characters."
            password != call.body.string("password_confirmation") -> errors += "password" to "The password confirmation does not match."
        }
        if (errors.isNotEmpty()) return invalid(*errors.toTypedArray())
        val user = newUser("old").apply { this.email = email; this.password = password }
        user.invitedBy = users.firstOrNull { it !== user && it.referralCode == call.body.string("referral_code") }?.id
        return ok(tokenJson(user))
    }

    private fun logIn(call: Call): Reply {
        val email = call.body.string("email")
        val password = call.body.string("password")
        when {
            email.isNullOrBlank() -> return invalid("email" to "The email field is required.")
            password.isNullOrEmpty() -> return invalid("password" to "The password field is required.")
        }
        val user = users.firstOrNull { it.email.equals(email, ignoreCase = true) && it.password == password }
            ?: return invalid("email" to "These credentials do not match our records.")
        return ok(tokenJson(user))
    }

    private fun confirmRegistration(call: Call): Reply {
        val user = call.user!!
        val code = call.body.string("referral_code")
        // Without a code the registration is finished with no inviter.
        if (code != null) {
            val inviter = users.firstOrNull { it !== user && it.referralCode == code }
                ?: return invalid("referral_code" to "The selected referral code is invalid.")
            user.invitedBy = inviter.id
        }
        user.status = "old"
        return ok(data(userJson(user)))
    }

    private fun registerDevice(call: Call): Reply {
        val deviceId = call.body.string("device_id")
        if (deviceId.isNullOrBlank()) return invalid("device_id" to "The device id field is required.")
        val device = devices.getOrPut(deviceId) { Device(deviceId, call.user!!.id) }
        device.userId = call.user!!.id
        return ok(data(JsonObject().apply { addProperty("id", device.id); addProperty("user_id", device.userId) }))
    }

    // Balance, withdrawals, referral

    private fun balance(call: Call): Reply {
        val user = call.user!!
        return ok(data(JsonObject().apply {
            addProperty("balance", user.balance)
            addProperty("locked_balance", user.lockedBalance)
            addProperty("today_income", user.history.filter { it["date"].asString == LocalDate.now().toString() }
                .filter { it["operation_category"].asJsonObject["value"].asString == INCOME }
                .sumOf { it["sum"].asDouble })
        }))
    }

    private fun dailyBalance(call: Call): Reply = ok(data(page(call, call.user!!.history)))

    private fun withdraws(call: Call): Reply = ok(data(page(call, call.user!!.withdraws)))

    private fun sendWithdraw(call: Call): Reply {
        val user = call.user!!
        val sum = call.body.number("sum")
        val email = call.body.get("system_data")?.takeIf { it.isJsonObject }?.asJsonObject?.string("email")
        val errors = mutableListOf<Pair<String, String>>()
        when {
            sum == null -> errors += "sum" to "The sum field is required."
            sum <= 0 -> errors += "sum" to "The sum must be greater than 0."
            sum > user.balance -> errors += "sum" to "The sum may not be greater than your balance."
        }
        when {
            email.isNullOrBlank() -> errors += "system_data.email" to "The system data.email field is required."
            !EMAIL.matches(email) -> errors += "system_data.email" to "The system data.email must be a valid email address."
        }
        if (errors.isNotEmpty()) return invalid(*errors.toTypedArray())
        user.balance -= sum!!
        user.lockedBalance += sum
        addHistory(user, LocalDate.now(), OUTCOME, "Withdrawal", sum)
        val withdraw = withdraw(user, sum, call.body.string("system_type") ?: "paypal", "pending")
        user.withdraws.add(0, withdraw)
        return ok(data(withdraw))
    }

    private fun referralInfo(call: Call): Reply {
        val user = call.user!!
        return ok(data(JsonObject().apply {
            addProperty("invited_users", users.count { it.invitedBy == user.id })
            addProperty("referral_code", user.referralCode)
        }))
    }

    // SIM cards of a device

    private fun simCards(call: Call): Reply {
        val device = device(call) ?: return deviceNotFound()
        return ok(data(JsonArray().apply {
            device.simCards.values.forEach { sim ->
                add(JsonObject().apply {
                    add("id", sim["id"])
                    add("is_active", sim["is_active"])
                    add("daily_sms_limit", sim["daily_sms_limit"])
                    addProperty("today_daily_volume", sentToday(device.id, sim["id"].asString))
                })
            }
        }))
    }

    private fun simCard(call: Call): Reply {
        val device = device(call) ?: return deviceNotFound()
        val sim = device.simCards[call.path[1]] ?: return message(404, "SIM card not found.")
        return ok(data(sim))
    }

    private fun addSimCard(call: Call): Reply {
        val device = device(call) ?: return deviceNotFound()
        val id = call.body.string("id")
        val limit = call.body.number("daily_sms_limit")
        val errors = mutableListOf<Pair<String, String>>()
        when {
            id.isNullOrBlank() -> errors += "id" to "The id field is required."
            device.simCards.containsKey(id) -> errors += "id" to "The SIM card has already been added."
        }
        if (limit == null || limit < 1) errors += "daily_sms_limit" to "The daily sms limit must be at least 1."
        if (errors.isNotEmpty()) return invalid(*errors.toTypedArray())
        val sim = JsonObject().apply {
            addProperty("id", id)
            addProperty("is_active", true)
            addProperty("daily_sms_limit", 0)
            addProperty("add_numbers_to_black_list", false)
            addProperty("send_messages_to_contacts", false)
            addProperty("send_messages_in_roaming", false)
            add("destinations", JsonArray())
        }
        copySettings(call.body, sim)
        device.simCards[id!!] = sim
        return ok(data(sim))
    }

    /** Both setSimCardActive and updateSimCard: the fields present in the body are changed. */
    private fun updateSimCard(call: Call): Reply {
        val device = device(call) ?: return deviceNotFound()
        val sim = device.simCards[call.path[1]] ?: return message(404, "SIM card not found.")
        val limit = call.body.number("daily_sms_limit")
        if (limit != null && limit < 1) return invalid("daily_sms_limit" to "The daily sms limit must be at least 1.")
        copySettings(call.body, sim)
        return ok(data(sim))
    }

    private fun deleteSimCard(call: Call): Reply {
        val device = device(call) ?: return deviceNotFound()
        device.simCards.remove(call.path[1]) ?: return message(404, "SIM card not found.")
        return message(200, "The SIM card has been deleted.")
    }

    private fun device(call: Call) = devices[call.path[0]]?.takeIf { it.userId == call.user!!.id }

    private fun deviceNotFound() = message(404, "Device not found.")

    private fun copySettings(from: JsonObject, to: JsonObject) {
        for (key in listOf("is_active", "daily_sms_limit", "add_numbers_to_black_list",
                "send_messages_to_contacts", "send_messages_in_roaming", "destinations")) {
            from[key]?.takeUnless { it.isJsonNull }?.let { to.add(key, it.deepCopy()) }
        }
    }

    // Push: send requests and reports

    private fun queueSend(body: JsonObject): Reply {
        val deviceId = body.string("device_id")
        val device = deviceId?.let { devices[it] }
        val simCardId = body.string("sim_card_id")
            ?: device?.simCards?.values?.firstOrNull { it["is_active"].asBoolean }?.get("id")?.asString
        val sim = simCardId?.let { device?.simCards?.get(it) }
        val errors = mutableListOf<Pair<String, String>>()
        if (deviceId.isNullOrBlank()) errors += "device_id" to "The device id field is required."
        if (body.string("destination_number").isNullOrBlank()) {
            errors += "destination_number" to "The destination number field is required."
        }
        if (body.string("content") == null) errors += "content" to "The content field is required."
        if (simCardId == null) errors += "sim_card_id" to "The device has no active SIM card; give sim_card_id."
        if (errors.isNotEmpty()) return invalid(*errors.toTypedArray())
        val messageId = UUID.randomUUID().toString()
        val smsParams = linkedMapOf<String, Any>(
            "message_id" to messageId,
            "destination_number" to body.string("destination_number")!!,
            "content" to body.string("content")!!,
            "sim_card_id" to simCardId!!,
            "daily_sms_limit" to (body.number("daily_sms_limit") ?: sim?.number("daily_sms_limit") ?: 100.0).toInt(),
            "send_messages_to_contacts" to (body.boolean("send_messages_to_contacts")
                ?: sim?.boolean("send_messages_to_contacts") ?: false),
            "send_messages_in_roaming" to (body.boolean("send_messages_in_roaming")
                ?: sim?.boolean("send_messages_in_roaming") ?: false),
        )
        sendRequests[messageId] = (gson.toJsonTree(smsParams) as JsonObject).apply { addProperty("device_id", deviceId) }
        val emitted = push.sendSms(deviceId!!, smsParams)
        return ok(JsonObject().apply { addProperty("message_id", messageId); addProperty("emitted", emitted) })
    }

    private fun stubLogout(call: Call): Reply {
        val deviceId = call.body.string("device_id") ?: return invalid("device_id" to "The device id field is required.")
        return ok(JsonObject().apply { addProperty("emitted", push.logout(deviceId)) })
    }

    /** A success report counts towards the SIM card's day and pays the device's owner SMS_PRICE. */
    @Synchronized
    private fun report(event: String, deviceId: String?, data: JsonObject) {
        val request = data.string("message_id")?.let { sendRequests[it] }
        val report = data.deepCopy().apply {
            addProperty("event", event)
            addProperty("device_id", deviceId)
            request?.get("sim_card_id")?.let { add("sim_card_id", it) }
            addProperty("date", LocalDate.now().toString())
            addProperty("time", LocalDateTime.now().toString())
        }
        reports.add(report)
        println("[stub] report $report")
        val owner = devices[deviceId]?.let { device -> users.firstOrNull { it.id == device.userId } }
        if (event == PushServer.SMS_SENT && request != null && owner != null) {
            owner.balance += SMS_PRICE
            addHistory(owner, LocalDate.now(), INCOME, "SMS income", SMS_PRICE)
        }
    }

    private fun sentToday(deviceId: String, simCardId: String) = reports.count {
        it.string("event") == PushServer.SMS_SENT && it.string("device_id") == deviceId &&
            it.string("sim_card_id") == simCardId && it.string("date") == LocalDate.now().toString()
    }

    // Data

    private fun newUser(status: String) = User(nextId++, "FX" + UUID.randomUUID().toString().take(6).uppercase(), status)
        .also { users.add(it) }

    private fun tokenJson(user: User): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return JsonObject().apply { addProperty("token", token) }
    }

    private fun userJson(user: User) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("email", user.email)
        addProperty("phone_number", user.phoneNumber)
        addProperty("status", user.status)
        addProperty("referral_code", user.referralCode)
    }

    /** One entry a day and kind of operation; a new amount of the same kind adds to it. */
    private fun addHistory(user: User, date: LocalDate, value: String, name: String, sum: Double) {
        val entry = user.history.firstOrNull {
            it["date"].asString == date.toString() && it["operation_type"].asJsonObject["name"].asString == name
        }
        if (entry != null) {
            entry.addProperty("sum", entry["sum"].asDouble + sum)
            return
        }
        user.history.add(JsonObject().apply {
            addProperty("id", nextId++)
            // The type names the operation; its category tells income from outcome
            add("operation_type", JsonObject().apply { addProperty("name", name); addProperty("value", name.lowercase()) })
            add("operation_category", JsonObject().apply { addProperty("name", value); addProperty("value", value) })
            addProperty("sum", sum)
            addProperty("date", date.toString())
        })
        user.history.sortByDescending { it["date"].asString }
    }

    private fun withdraw(user: User, sum: Double, systemType: String, status: String, at: LocalDateTime = LocalDateTime.now()) = JsonObject().apply {
        addProperty("id", nextId++)
        addProperty("sum", sum)
        addProperty("system_type", systemType)
        addProperty("status", status)
        addProperty("status_changed_at", at.format(TIME))
        add("system_data", JsonObject().apply { addProperty("email", user.email) })
    }

    private fun page(call: Call, items: List<JsonObject>): JsonArray {
        val page = call.query["page"]?.toIntOrNull() ?: 1
        val perPage = call.query["per_page"]?.toIntOrNull() ?: 15
        return JsonArray().apply { items.drop((page - 1) * perPage).take(perPage).forEach(::add) }
    }

    private fun countries() = JsonArray().apply {
        fun country(code: String, mcc: Int, name: String, vararg networks: Pair<Int, String>) = add(JsonObject().apply {
            addProperty("code", code)
            addProperty("mcc", mcc)
            addProperty("name", name)
            add("networks", JsonArray().apply {
                networks.forEach { (mnc, network) ->
                    add(JsonObject().apply { addProperty("mcc", mcc); addProperty("mnc", mnc); addProperty("name", network) })
                }
            })
        })
        country("DE", 262, "Germany", 1 to "Telekom", 2 to "Vodafone", 3 to "O2")
        country("FR", 208, "France", 1 to "Orange", 10 to "SFR", 20 to "Bouygues Telecom")
        country("ES", 214, "Spain", 1 to "Vodafone", 3 to "Orange", 7 to "Movistar")
        country("GB", 234, "United Kingdom", 10 to "O2", 15 to "Vodafone", 30 to "EE")
    }

    private fun meta() = JsonObject().apply {
        addProperty("reset_password_link", "https://prod.example/password/reset")
        addProperty("support_link", "https://prod.example/support")
        addProperty("privacy_link", "https://prod.example/privacy")
        addProperty("terms_link", "https://prod.example/terms")
        addProperty("referral_info", "Invite friends with your referral code and earn a share of their income.")
    }

    companion object {
        private const val INCOME = "income"
        private const val OUTCOME = "outcome"
        private const val SMS_PRICE = 0.02
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+?[0-9]{7,15}")
        private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        private val gson = Gson()

        private fun ok(body: JsonElement) = Reply(200, body)

        private fun data(value: JsonElement) = JsonObject().apply { add("data", value) }

        private fun message(code: Int, message: String) = Reply(code, JsonObject().apply { addProperty("message", message) })

        /** 422 with {"message": first message, "errors": {field: [message]}}. */
        private fun invalid(vararg errors: Pair<String, String>) = Reply(422, JsonObject().apply {
            addProperty("message", errors.first().second)
            add("errors", JsonObject().apply {
                errors.forEach { (field, text) ->
                    (get(field) as? JsonArray ?: JsonArray().also { add(field, it) }).add(text)
                }
            })
        })

        private fun JsonObject.string(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString

        private fun JsonObject.number(key: String) =
            get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble

        private fun JsonObject.boolean(key: String) =
            get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean

        /** Starts the stand-in on 8180 (REST) and 8200 (socket.io), or on the two ports given, and blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = BackendStub()
            stub.start(args.getOrNull(0)?.toInt() ?: 8180, args.getOrNull(1)?.toInt() ?: 8200)
            Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
            println("[stub] backend stand-in: REST on ${args.getOrNull(0) ?: 8180}, socket.io on ${args.getOrNull(1) ?: 8200}")
            CountDownLatch(1).await()
        }
    }
}
