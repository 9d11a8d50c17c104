package com.fensalix.app

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.stub.BackendStub
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID

/**
 * Base of the tests that run the app as it starts: FensaLixApp (and so Koin) from the manifest,
 * MainActivity as the launcher opens it, and the backend stand-in from stubs/ on this machine
 * (surefire points the app at it with fensalix.backend).
 */
abstract class AppTest {

    companion object {
        val backend: BackendStub by lazy { BackendStub().apply { start() } }
        private val http = OkHttpClient()
    }

    @Before
    fun prepareDevice() {
        backend
        // Robolectric leaves ANDROID_ID unset, which a phone never does
        Settings.Secure.putString(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID,
            "robolectric-android-id",
        )
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds: network calls answer on other threads. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The texts of the shown views, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return texts
    }

    /** A call to the stand-in as the app makes it; a GET without [body]. */
    fun call(path: String, body: JsonObject? = null, token: String? = null): JsonObject {
        val request = Request.Builder()
            .url("http://127.0.0.1:8180/$path")
            .header("Accept", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (body != null) post(body.toString().toRequestBody("application/json".toMediaType())) }
            .build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * A new account at the stand-in, signed in on this phone as sign-in leaves it: token and user
     * id stored, this device registered. Returns the token.
     */
    fun signIn(): String {
        val token = call("app-api/v1/auth/register", JsonObject().apply {
            addProperty("email", "user-${UUID.randomUUID()}@fensalix.test")
            addProperty("password", "password123")
            addProperty("password_confirmation", "password123")
            addProperty("ptc_accepted", true)
        })["token"].asString
        val userId = call("app-api/v1/users/current", token = token)["data"].asJsonObject["id"].asInt
        val deviceId = GlobalContext.get().get<DeviceId>(named(DeviceId::class.java.name)).value
        call("app-api/v1/users/$userId/devices", JsonObject().apply { addProperty("device_id", deviceId) }, token)
        koinGet<TokenStore>().apply {
            saveToken(token)
            saveUserId(userId)
        }
        return token
    }
}
