/*
 * Shared base for the SIM card UI tests, built on AppTest. plugIn signs in, clears this device's
 * cards at the server, grants the start permissions and installs the given SIM cards as active
 * subscriptions. addAtServer then registers chosen slots, and openHome launches MainActivity and
 * waits for Home's list. The server helpers send JSON requests under the device's sim-cards path,
 * authorised with the token plugIn stored, and the @After hook clears the cards again. Top-level
 * View helpers read texts and click within what is shown, and await drives the main looper until a
 * condition holds.
 */
package com.fensalix.app.features.simcard

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.PowerManager
import android.telephony.SubscriptionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.AppTest
import com.fensalix.app.MainActivity
import com.fensalix.app.R
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.SimCardsRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import java.time.Duration

/**
 * The SIM card jobs from the start: a signed-in phone with every start permission granted (so the
 * start-of-earning prompts stay away) and its SIM cards played by Robolectric's SubscriptionManager.
 */
@Config(qualifiers = "h1500dp") // tall enough for every row of Home's list
abstract class SimCardsAppTest : AppTest() {

    /**
     * Set by plugIn and read by every server call, so plugIn must run before any other server
     * helper.
     */
    private lateinit var token: String

    /**
     * Read from Koin on each use, under the qualifier named after DeviceId's class.
     */
    private val deviceId get() = GlobalContext.get().get<DeviceId>(named(DeviceId::class.java.name)).value

    /**
     * Signs in and plugs in one SIM card per carrier, in slots 0, 1, ... The stand-in keeps this
     * phone's SIM cards from the tests before, so they are deleted first.
     */
    fun plugIn(vararg carriers: String) {
        token = signIn()
        serverSimCards().keys.forEach { server("DELETE", "/$it", null) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS,
        )
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        // Subscription ids are the slot plus one, so plugIn("Vodafone", "Orange") gives id 1 in
        // slot 0 and id 2 in slot 1.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            carriers.mapIndexed { slot, carrier ->
                SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot).setCarrierName(carrier)
                    .buildSubscriptionInfo()
            }
        )
    }

    /** Leaves the stand-in without this phone's SIM cards for the tests after. */
    @After
    fun deleteSimCards() {
        // Tests that never called plugIn have no token, so the cleanup is skipped for them.
        if (::token.isInitialized) serverSimCards().keys.forEach { server("DELETE", "/$it", null) }
    }

    /** The id the server knows the SIM card in [slot] by. */
    fun simCardId(slot: Int) = koinGet<SimCardsRepository>().getPluggedInSimCards().first { it.slotId == slot }.iccId

    /** Adds the SIM card in [slot] at the stand-in, as an earlier add would have left it. */
    fun addAtServer(slot: Int, limit: Int, vararg destinations: Pair<Int, Int>) {
        // POSTs to the collection path itself; an empty destinations vararg sends an empty array.
        server("POST", "", JsonObject().apply {
            addProperty("id", simCardId(slot))
            addProperty("daily_sms_limit", limit)
            add("destinations", JsonArray().apply {
                destinations.forEach { (mcc, mnc) -> add(JsonObject().apply { addProperty("mcc", mcc); addProperty("mnc", mnc) }) }
            })
        })
    }

    /** The SIM cards of this phone at the stand-in, by id. */
    fun serverSimCards(): Map<String, JsonObject> =
        server("GET", "", null)["data"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asString }

    /**
     * The id comes from the plugged-in card in that slot; simCardId throws NoSuchElementException
     * when the slot holds none.
     */
    fun serverSimCard(slot: Int): JsonObject = server("GET", "/" + simCardId(slot), null)["data"].asJsonObject

    private fun server(method: String, path: String, body: JsonObject?): JsonObject {
        // A body is sent only when given, so GET and DELETE go without one; the reply is parsed as
        // a JSON object, and use closes the response after reading.
        val request = Request.Builder()
            .url("http://127.0.0.1:8180/app-api/v1/devices/$deviceId/sim-cards$path")
            .header("Authorization", "Bearer $token")
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            .build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Starts the app as the launcher does and waits for Home's list. */
    fun openHome(): MainActivity = launch().get().also { activity ->
        await("Home's list") {
            val home = activity.shown<Fragment>("HomeContentFragment")?.view
            // Home counts as loaded once it has a row or shows its empty-list text, which covers a
            // phone with no added cards.
            home != null && (home.findViewById<ViewGroup>(R.id.recycler_view_sim_card).childCount > 0 ||
                home.findViewById<View>(R.id.tv_empty_list).isShown)
        }
    }

    /** Runs the main looper, letting the clock move so that layout passes run, until [done] holds. */
    fun await(what: String, done: () -> Boolean) {
        // The 15-second limit is wall-clock time, apart from the looper's own clock.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Each round moves the main looper's clock on by 20 ms and runs what comes due. The
            // real sleep then gives work on other threads time to progress. A timeout throws
            // IllegalStateException naming what was awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Throws NullPointerException while the nav controller has no current destination.
     */
    fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment)
            .navController.currentDestination!!.id

    /** The added fragment of that class name (simple name), searched through every fragment manager. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> MainActivity.shown(name: String): T? {
        // Depth-first through each manager's fragments. A fragment that matches by simple name and
        // is added is returned; otherwise its child manager is searched. The first hit wins.
        fun search(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
            if (it.javaClass.simpleName == name && it.isAdded) it else search(it.childFragmentManager)
        }
        return search(supportFragmentManager) as T?
    }

    /**
     * Gives an empty list while the fragment is not shown, so it can be polled in await without
     * throwing.
     */
    fun MainActivity.textsOf(name: String): List<String> = shown<Fragment>(name)?.view?.texts().orEmpty()

    /**
     * Throws IllegalStateException naming the fragment when it is not added or has no view yet.
     */
    fun MainActivity.view(name: String): View =
        checkNotNull(shown<Fragment>(name)?.view) { "$name is not shown" }
}

/** The texts of the shown views, in layout order. */
fun View.texts(): List<String> {
    // isShown is false when this view or any ancestor is not visible, so hidden branches add
    // nothing.
    if (!isShown) return emptyList()
    val own = if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()
    // Pre-order: a view's own text comes before its children's texts, and blank texts are dropped.
    return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
}

/** The shown view with this text. */
fun View.withText(text: String): View {
    fun search(view: View): View? = when {
        !view.isShown -> null
        // The whole text must match exactly; the first match in depth-first order is returned.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
        else -> null
    }
    return checkNotNull(search(this)) { "no \"$text\" in ${texts()}" }
}

/** Clicks the view with this text, or the row around it that takes the click. */
fun View.click(text: String) {
    var view = withText(text)
    // Climbs parents until one has a click listener; if none has one, the climb stops at the top
    // view of the hierarchy and that view is clicked.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/**
 * findViewById matches this view itself as well as any descendant.
 */
fun View.click(id: Int) = findViewById<View>(id).performClick()
