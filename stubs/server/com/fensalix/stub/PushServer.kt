/*
 * Push side of the backend stand-in (see BackendStub): a socket.io server in place of
 * ws://push.example:8200, for runs and tests on this machine only. It is not the real service.
 *
 * Events, as the app's SocketMessagesSource names them:
 *   "auth"         app -> server {"token", "device_id"}: the client is remembered for that device
 *                  (the token is not checked) and send requests queued for it go out
 *   "send_sms"     server -> app, the SmsParams object of a send request
 *   "logout"       server -> app, no payload
 *   "sms_sent"     app -> server {"message_id"}
 *   "sms_rejected" app -> server {"message_id", "reason"}
 */
package com.fensalix.stub

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PushServer(private val onReport: (event: String, deviceId: String?, data: JsonObject) -> Unit) {
    private var server: SocketIOServer? = null
    private val clients = ConcurrentHashMap<String, SocketIOClient>()
    private val devices = ConcurrentHashMap<UUID, String>()
    private val waiting = mutableMapOf<String, MutableList<Map<String, Any>>>()

    fun start(port: Int) {
        val config = Configuration().apply {
            this.port = port
            socketConfig.isReuseAddress = true
        }
        server = SocketIOServer(config).apply {
            addEventListener(AUTH, Any::class.java) { client, data, _ -> auth(client, toJson(data)) }
            addEventListener(SMS_SENT, Any::class.java) { client, data, _ ->
                onReport(SMS_SENT, devices[client.sessionId], toJson(data))
            }
            addEventListener(SMS_REJECTED, Any::class.java) { client, data, _ ->
                onReport(SMS_REJECTED, devices[client.sessionId], toJson(data))
            }
            addDisconnectListener { client ->
                devices.remove(client.sessionId)?.let { clients.remove(it, client) }
            }
            start()
        }
    }

    fun stop() {
        server?.stop()
        server = null
        clients.clear()
        devices.clear()
    }

    fun isConnected(deviceId: String) = clients.containsKey(deviceId)

    /**
     * Emits "send_sms" to the device's client, or keeps it until that device authenticates.
     * Returns whether it went out now.
     */
    @Synchronized
    fun sendSms(deviceId: String, smsParams: Map<String, Any>): Boolean {
        val client = clients[deviceId]
        if (client == null) {
            waiting.getOrPut(deviceId) { mutableListOf() }.add(smsParams)
            return false
        }
        client.sendEvent(SEND_SMS, smsParams)
        return true
    }

    fun logout(deviceId: String): Boolean {
        val client = clients[deviceId] ?: return false
        client.sendEvent(LOGOUT)
        return true
    }

    @Synchronized
    private fun auth(client: SocketIOClient, data: JsonObject) {
        val deviceId = data.get("device_id")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        devices[client.sessionId] = deviceId
        clients[deviceId] = client
        println("[stub] device $deviceId authenticated on the socket")
        waiting.remove(deviceId)?.forEach { client.sendEvent(SEND_SMS, it) }
    }

    /** The app may emit a JSON object or its text; both become a JsonObject. */
    private fun toJson(data: Any?): JsonObject = when (data) {
        is String -> JsonParser.parseString(data).asJsonObject
        null -> JsonObject()
        else -> gson.toJsonTree(data).asJsonObject
    }

    companion object {
        const val AUTH = "auth"
        const val SEND_SMS = "send_sms"
        const val LOGOUT = "logout"
        const val SMS_SENT = "sms_sent"
        const val SMS_REJECTED = "sms_rejected"

        private val gson = Gson()
    }
}
