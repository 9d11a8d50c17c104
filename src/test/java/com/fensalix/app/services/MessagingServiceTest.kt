/*
 * Runs MessagingService the way the app starts it and feeds it send requests through AppTest's
 * backend. Sent texts are read back from Robolectric's per-subscription SmsManager shadows. Their
 * sent results are fired by hand, so the service reports sms_sent or sms_rejected to the server.
 * One card with a daily limit of 1 goes through, in order, a sent message, a failed one, a
 * rejection for the limit, then logout and shutdown.
 */
package com.fensalix.app.services

import android.app.Activity
import android.content.Context
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import com.fensalix.app.AppTest
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.utils.getSha256
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/**
 * The messaging engine, as the app runs it: MessagingService started on a signed-in phone
 * with two SIMs, send requests queued at the stand-in's push side.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest : AppTest() {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun sim(id: Int, slot: Int) =
        SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setCarrierName("Op$slot").buildSubscriptionInfo()

    /**
     * Null until a text has been sent through that subscription; after that, the latest one,
     * replaced by each later send.
     */
    private fun sentThrough(subscriptionId: Int) =
        shadowOf(context.getSystemService(SmsManager::class.java).createForSubscriptionId(subscriptionId)).lastSentTextMessageParams

    /**
     * The first report at the server with that message id, or null while none has arrived.
     */
    private fun report(messageId: String) = backend.reports().firstOrNull { it["message_id"].asString == messageId }

    @Test
    fun sendRequestsAreSentThroughTheirSimOrRejectedAndLogoutClearsTheToken() {
        signIn()
        val deviceId = GlobalContext.get().get<DeviceId>(named(DeviceId::class.java.name)).value
        // Subscription 3 sits in slot 0 and subscription 7 in slot 1.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sim(3, 0), sim(7, 1))
        val simCardId = getSha256(deviceId + 1)
        fun request(to: String) = backend.sendSms(JsonObject().apply {
            addProperty("device_id", deviceId)
            addProperty("destination_number", to)
            addProperty("content", "code 1234")
            addProperty("sim_card_id", simCardId)
            addProperty("daily_sms_limit", 1)
        })

        val service = Robolectric.buildService(MessagingService::class.java).create()
        // The service must post its foreground notification as soon as it is created.
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        waitUntil("auth on the socket") { backend.isAuthenticated(deviceId) }

        // two messages in flight at once: each sent result must report its own message
        val sentId = request("+46701234567")
        waitUntil("the first SMS") { sentThrough(7) != null }
        val first = sentThrough(7)!!
        val failedId = request("+46707654321")
        // Waits for the new destination, because the last sent params still show the first text
        // until the second replaces them.
        waitUntil("the second SMS") { sentThrough(7)!!.destinationAddress == "+46707654321" }
        // Both texts left through subscription 7, the card in slot 1, and none through
        // subscription 3.
        assertNull(sentThrough(3))
        assertEquals(listOf("+46701234567", "code 1234"), listOf(first.destinationAddress, first.text))
        first.sentIntent.send(context, Activity.RESULT_OK, null)
        sentThrough(7)!!.sentIntent.send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        waitUntil("both reports") { report(sentId) != null && report(failedId) != null }
        assertEquals("sms_sent", report(sentId)!!["event"].asString)
        assertEquals(listOf("sms_rejected", "device_undefined_reason"), report(failedId)!!.let { listOf(it["event"].asString, it["reason"].asString) })
        // Only the delivered text counts: one sent and one failed give a count of 1, which already
        // reaches the limit of 1.
        assertEquals(1, koinGet<AppSettingsRepository>().getLastMessageSentInfo(simCardId).count)

        val overLimitId = request("+46700000000")
        waitUntil("the rejection") { report(overLimitId) != null }
        // The third request is refused with limit_reached, since the count of 1 is not below the
        // limit of 1.
        assertEquals(listOf("sms_rejected", "limit_reached"), report(overLimitId)!!.let { listOf(it["event"].asString, it["reason"].asString) })

        backend.logout(deviceId)
        waitUntil("the token cleared") { koinGet<TokenStore>().token == null }

        service.destroy()
        // Destroying the service closes its socket, so the server no longer sees the device as
        // authenticated.
        waitUntil("the socket closed") { !backend.isAuthenticated(deviceId) }
    }
}
