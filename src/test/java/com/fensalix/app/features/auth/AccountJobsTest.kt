package com.fensalix.app.features.auth

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fensalix.app.AppTest
import com.fensalix.app.MainActivity
import com.fensalix.app.R
import com.fensalix.app.features.auth.fragments.AuthFragmentDirections
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.TokenStore
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.time.Duration
import java.util.UUID

/** Sign in, forgot password, register, confirm a phone number, referral code. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    private val androidIdHash = MessageDigest.getInstance("SHA-256").digest("robolectric-android-id".toByteArray())
        .joinToString("") { "%02x".format(it) }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment).navController

    private fun MainActivity.field(id: Int) = findViewById<TextInputLayout>(id)

    private fun MainActivity.type(id: Int, text: String) = field(id).editText!!.setText(text)

    private fun MainActivity.press(id: Int) = findViewById<View>(id)
        .let { (it as? ButtonWithProgress)?.findViewById(R.id.button_view) ?: it }.performClick()

    private fun MainActivity.waitFor(destination: Int) =
        waitUntil("destination ${resources.getResourceEntryName(destination)}") { nav().currentDestination?.id == destination }

    private fun MainActivity.browsed(): String? =
        shadowOf(this).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    /** The stored token is the user's, and this phone (SHA-256 of ANDROID_ID) is one of the user's devices. */
    private fun assertSignedIn() {
        val tokenStore = koinGet<TokenStore>()
        val token = tokenStore.token!!
        assertEquals(tokenStore.userId, call("app-api/v1/users/current", token = token)["data"].asJsonObject["id"].asInt)
        assertTrue(call("app-api/v1/devices/$androidIdHash/sim-cards", token = token).has("data"))
    }

    private fun newEmail() = "user-${UUID.randomUUID()}@fensalix.test"

    private val demoToken by lazy {
        call("app-api/v1/auth/login", JsonObject().apply {
            addProperty("email", "demo@fensalix.test")
            addProperty("password", "password123")
        })["token"].asString
    }

    private fun demoInvited() = call("app-api/v1/users/1/referral-info", token = demoToken)["data"].asJsonObject

    private fun demoCode() = demoInvited()["referral_code"].asString

    private fun demoInvitedCount() = demoInvited()["invited_users"].asInt

    /** A user that the stand-in creates for a new phone number (status "new"); returns its token. */
    private fun phoneUser(phone: String): String {
        call("app-api/v1/auth/send-verification-code", JsonObject().apply { addProperty("phone_number", phone) })
        return call("app-api/v1/auth/create-token", JsonObject().apply {
            addProperty("phone_number", phone)
            addProperty("verification_code", backend.verificationCode(phone))
        })["token"].asString
    }

    private fun newPhone() = "+49" + (1000000000L..9999999999L).random()

    /** The referral screen as confirmation leaves it for a new user: token, user id and device stored. */
    private fun openReferralScreen(activity: MainActivity) {
        val token = phoneUser(newPhone())
        val userId = call("app-api/v1/users/current", token = token)["data"].asJsonObject["id"].asInt
        call("app-api/v1/users/$userId/devices", JsonObject().apply { addProperty("device_id", androidIdHash) }, token)
        koinGet<TokenStore>().apply { saveToken(token); saveUserId(userId) }
        activity.nav().navigate(R.id.auth_referral)
        idle()
    }

    @Test
    fun signInStoresTheTokenRegistersTheDeviceAndOpensMain() {
        val activity = launch().get()
        activity.type(R.id.input_layout_email, "demo@fensalix.test")
        activity.type(R.id.input_layout_password, "password123")
        activity.press(R.id.btn_sign_in)
        activity.waitFor(R.id.main)
        assertSignedIn()
    }

    @Test
    fun refusedSignInShowsTheServerMessageUnderEmail() {
        val activity = launch().get()
        activity.type(R.id.input_layout_email, "demo@fensalix.test")
        activity.type(R.id.input_layout_password, "wrong-password")
        activity.press(R.id.btn_sign_in)
        waitUntil("email error") { activity.field(R.id.input_layout_email).error != null }
        assertEquals("These credentials do not match our records.", activity.field(R.id.input_layout_email).error)
        assertEquals(R.id.auth, activity.nav().currentDestination!!.id)
        assertEquals(null, koinGet<TokenStore>().token)
    }

    /** Sign-in and register (whose screen also makes the meta call) without a server: snackbars, no crash. */
    @Test
    fun unreachableServerShowsTheErrorSnackbarAndNothingCrashes() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        backend.stop()
        try {
            val activity = launch().get()
            val error = activity.getString(R.string.server_error)
            activity.type(R.id.input_layout_email, "demo@fensalix.test")
            activity.type(R.id.input_layout_password, "password123")
            activity.press(R.id.btn_sign_in)
            waitUntil("sign-in error snackbar") { error in visibleTexts(activity) }
            shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(5))
            assertFalse(error in visibleTexts(activity))

            activity.press(R.id.btn_create_account)
            activity.waitFor(R.id.registerFragment)
            activity.type(R.id.input_layout_email, newEmail())
            activity.type(R.id.input_layout_password, "password123")
            activity.type(R.id.input_layout_repeat_password, "password123")
            activity.press(R.id.checkbox)
            activity.press(R.id.btn_create_account)
            waitUntil("register error snackbar") { error in visibleTexts(activity) }
            assertEquals(listOf<Throwable>(), crashes)
        } finally {
            backend.start()
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun forgotPasswordOpensTheResetLinkInABrowser() {
        val activity = launch().get()
        waitUntil("meta call") { koinGet<AppSettingsRepository>().resetPasswordLink != "" }
        activity.press(R.id.btn_forgot_password)
        idle()
        assertEquals("https://prod.example/password/reset", activity.browsed())
    }

    @Test
    fun registerWithAReferralCodeOpensMain() {
        val invited = demoInvitedCount()
        val activity = launch().get()
        activity.press(R.id.btn_create_account)
        activity.waitFor(R.id.registerFragment)
        activity.type(R.id.input_layout_email, newEmail())
        activity.type(R.id.input_layout_password, "password123")
        activity.type(R.id.input_layout_repeat_password, "password123")
        activity.type(R.id.input_layout_referral_code, demoCode())
        activity.press(R.id.checkbox)
        activity.press(R.id.btn_create_account)
        activity.waitFor(R.id.main)
        assertSignedIn()
        assertEquals(invited + 1, demoInvitedCount())
    }

    @Test
    fun registerShowsServerFieldErrorsOpensLinksAndGoesBackToSignIn() {
        val activity = launch().get()
        activity.press(R.id.btn_create_account)
        activity.waitFor(R.id.registerFragment)
        activity.type(R.id.input_layout_email, "demo@fensalix.test")
        activity.type(R.id.input_layout_password, "short")
        activity.type(R.id.input_layout_repeat_password, "short")
        activity.press(R.id.checkbox)
        activity.press(R.id.btn_create_account)
        waitUntil("field errors") { activity.field(R.id.input_layout_password).error != null }
        assertEquals("The email has already been taken.", activity.field(R.id.input_layout_email).error)
        assertEquals("The password must be at least 8 characters.", activity.field(R.id.input_layout_repeat_password).error)

        val links = activity.findViewById<TextView>(R.id.text_i_have_read)
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        val opened = spans.map { it.onClick(links); idle(); activity.browsed() }
        assertEquals(listOf("https://prod.example/privacy", "https://prod.example/terms"), opened)

        activity.press(R.id.btn_sign_in)
        activity.waitFor(R.id.auth)
    }

    @Test
    fun confirmingAPhoneNumberTakesANewUserToTheReferralScreen() {
        val phone = newPhone()
        val activity = launch().get()
        activity.nav().navigate(AuthFragmentDirections.actionAuthToAuthConfirmation(phone))
        idle()
        assertTrue(activity.getString(R.string.we_ve_sent_a_confirmation_code_to, phone) in visibleTexts(activity))
        assertTrue(activity.findViewById<View>(R.id.tv_next_attempt).isShown)
        assertFalse(activity.findViewById<View>(R.id.text_view_resend_sms).isShown)

        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(91))
        activity.press(R.id.text_view_resend_sms)
        waitUntil("code sent") { backend.verificationCode(phone) != null }
        activity.type(R.id.input_layout_confirmation_code, "0000")
        activity.press(R.id.button_confirm)
        waitUntil("code error") { activity.field(R.id.input_layout_confirmation_code).error != null }
        assertEquals("The verification code is invalid.", activity.field(R.id.input_layout_confirmation_code).error)
        activity.type(R.id.input_layout_confirmation_code, backend.verificationCode(phone)!!)
        activity.press(R.id.button_confirm)
        activity.waitFor(R.id.auth_referral)
        assertSignedIn()
    }

    @Test
    fun changeNumberGoesBackAndConfirmingTheNumberOfAnOldUserOpensMain() {
        val phone = newPhone()
        call("app-api/v1/auth/confirm-registration", JsonObject(), phoneUser(phone))
        call("app-api/v1/auth/send-verification-code", JsonObject().apply { addProperty("phone_number", phone) })
        val activity = launch().get()
        activity.nav().navigate(AuthFragmentDirections.actionAuthToAuthConfirmation(phone))
        idle()
        activity.press(R.id.text_view_change_number)
        activity.waitFor(R.id.auth)
        activity.nav().navigate(AuthFragmentDirections.actionAuthToAuthConfirmation(phone))
        idle()
        activity.type(R.id.input_layout_confirmation_code, backend.verificationCode(phone)!!)
        activity.press(R.id.button_confirm)
        activity.waitFor(R.id.main)
    }

    @Test
    fun aReferralCodeFinishesTheRegistrationAndOpensMain() {
        val invited = demoInvitedCount()
        val activity = launch().get()
        openReferralScreen(activity)
        activity.type(R.id.input_layout_referral_code, demoCode())
        activity.press(R.id.button_confirm)
        activity.waitFor(R.id.main)
        assertEquals(invited + 1, demoInvitedCount())
        assertEquals("old", call("app-api/v1/users/current", token = koinGet<TokenStore>().token)["data"].asJsonObject["status"].asString)
    }

    @Test
    fun aRefusedReferralCodeShowsUnderItsFieldAndSkipOpensMain() {
        val activity = launch().get()
        openReferralScreen(activity)
        activity.type(R.id.input_layout_referral_code, "NO-SUCH-CODE")
        activity.press(R.id.button_confirm)
        waitUntil("code error") { activity.field(R.id.input_layout_referral_code).error != null }
        assertEquals("The selected referral code is invalid.", activity.field(R.id.input_layout_referral_code).error)
        activity.press(R.id.text_view_skip)
        activity.waitFor(R.id.main)
    }
}
