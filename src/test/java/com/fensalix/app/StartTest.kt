package com.fensalix.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.os.PowerManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.services.MessagingService
import com.fensalix.app.views.ButtonWithProgress
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.utils.getSha256
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The start. Also the README's start command: with -Dfensalix.stay=SECONDS the app stays
 * open that long after it lands. With -Dfensalix.email and -Dfensalix.password it then signs in
 * as a user would, on a phone with one SIM card and every permission granted, and this host plays
 * the phone's part: it runs the services that the app starts and reports each SMS handed to the
 * radio as sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.Radio::class])
class StartTest : AppTest() {

    /** Keeps every SMS handed to the radio, from any thread, so that each one is reported. */
    @Implements(SmsManager::class)
    class Radio : ShadowSmsManager() {
        @Implementation
        override fun sendTextMessage(
            destinationAddress: String?, scAddress: String?, text: String?,
            sentIntent: PendingIntent?, deliveryIntent: PendingIntent?,
        ) {
            super.sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent)
            sent.add(TextSmsParams(destinationAddress, scAddress, text, sentIntent, deliveryIntent))
        }

        companion object {
            val sent = ConcurrentLinkedQueue<TextSmsParams>()
        }
    }

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun withoutTokenTheStartLandsOnSignIn() {
        val activity = launch().get()
        val texts = visibleTexts(activity)
        println("Screen after start: $texts")
        assertEquals(R.id.auth, activity.destination())
        assertTrue(texts.contains(activity.getString(R.string.sign_in)))
        System.getProperty("fensalix.stay")?.toLong()?.let { stay(activity, it) }
    }

    @Test
    fun withTokenTheStartLandsOnMain() {
        koinGet<TokenStore>().saveToken("stored-token")
        assertEquals(R.id.main, launch().get().destination())
    }

    private fun stay(activity: MainActivity, seconds: Long) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val deviceId = GlobalContext.get().get<DeviceId>(named(DeviceId::class.java.name)).value
        val email = System.getProperty("fensalix.email")
        if (email != null) {
            shadowOf(app).grantPermissions(
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            )
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Operator")
                    .buildSubscriptionInfo()
            )
            activity.findViewById<TextInputLayout>(R.id.input_layout_email).editText!!.setText(email)
            activity.findViewById<TextInputLayout>(R.id.input_layout_password).editText!!
                .setText(System.getProperty("fensalix.password"))
            activity.findViewById<ButtonWithProgress>(R.id.btn_sign_in).findViewById<android.view.View>(R.id.button_view)
                .performClick()
        }
        println("Device id: $deviceId; its SIM card id: ${getSha256(deviceId + 0)}")
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(MessagingService::class.java, it).create() }
            generateSequence { Radio.sent.poll() }.forEach {
                println("SMS to ${it.destinationAddress}: ${it.text}")
                it.sentIntent.send(app, Activity.RESULT_OK, null)
            }
            visibleTexts(activity).takeIf { it != shown }?.let {
                println("Screen: $it")
                shown = it
            }
            Thread.sleep(50)
        }
    }
}
