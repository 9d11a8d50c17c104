/*
 * Feeds StartMessagingUseCase a fixed sequence of push events and checks what it does with each
 * one. Messages replays the events and records authentications and rejections. run() builds the
 * use case with two plugged-in cards, one of them roaming, earlier sent counts and a contact list,
 * and collects every SendSmsRequest it emits. A send event is expected to become a request only
 * when its card is plugged in and the event's settings allow roaming, the recipient and today's
 * count. Otherwise it is reported as rejected with a reason.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.FakeAppSettings
import com.fensalix.domain.FakeSimCards
import com.fensalix.domain.FakeTokenStore
import com.fensalix.domain.models.ContactInfo
import com.fensalix.domain.models.messaging.LastMessageSentInfo
import com.fensalix.domain.models.messaging.MessageInfo
import com.fensalix.domain.models.messaging.MessageReceiveEvent
import com.fensalix.domain.models.messaging.MessageRejectedReason
import com.fensalix.domain.models.messaging.MessageRejectedReason.MessageLimitReached
import com.fensalix.domain.models.messaging.MessageRejectedReason.Undefined
import com.fensalix.domain.models.messaging.SendSmsRequest
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.PhysicalSimCardSettings
import com.fensalix.domain.repositories.ContactsRepository
import com.fensalix.domain.repositories.SmsMessagesRepository
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric only because the use case logs each event through android.util.Log; a plain
// Application, so that no Koin is started
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartMessagingUseCaseTest {

    /**
     * flowOf emits the events in order and then completes, so the use case's flow can finish and
     * toList in run() returns.
     */
    private class Messages(vararg events: MessageReceiveEvent) : SmsMessagesRepository {
        override val events: Flow<MessageReceiveEvent> = flowOf(*events)
        val auths = mutableListOf<Pair<String, String>>()
        val rejected = mutableListOf<Pair<String, MessageRejectedReason>>()
        override fun authenticate(token: String, deviceId: String) { auths += token to deviceId }
        override fun messageSendSucceed(messageInfo: MessageInfo) = Unit
        override fun messageSendRejected(messageInfo: MessageInfo, reason: MessageRejectedReason) {
            rejected += messageInfo.messageId to reason
        }
    }

    /**
     * abroad is the roaming card, so events on it may pass only when their settings allow roaming.
     */
    private val home = PhysicalSimCard("home", 0, "Tele2", isRoaming = false)
    private val abroad = PhysicalSimCard("abroad", 1, "MTS", isRoaming = true)
    private val contacts = object : ContactsRepository {
        override suspend fun getContacts() = listOf(ContactInfo("Ann", "+46 70-123 45 67"))
    }
    /**
     * A time on the previous calendar day, used for abroad's stale count of 9.
     */
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
    private val tokenStore = FakeTokenStore(token = "t0k3n")

    private fun send(id: String, sim: String, to: String, limit: Int, toContacts: Boolean, inRoaming: Boolean) =
        MessageReceiveEvent.Send(MessageInfo(id, to, "hi", sim, Date()), PhysicalSimCardSettings(limit, toContacts, inRoaming))

    /**
     * tokenStore is a field shared with the assertions, so Logout's clearing of it stays visible
     * after the run. The contacts argument defaults to the single known contact; the last test
     * passes one that throws instead.
     */
    private fun run(messages: Messages, contacts: ContactsRepository = this.contacts) = runBlocking {
        StartMessagingUseCase(
            messages,
            FakeSimCards(listOf(home, abroad)),
            "dev-1",
            tokenStore,
            // "abroad" reached its limit yesterday: only today's count stands against the limit
            FakeAppSettings(LastMessageSentInfo(4, Date().time, "home"), LastMessageSentInfo(9, yesterday, "abroad")),
            contacts,
        )().toList()
    }

    @Test
    fun eachSendRequestIsCheckedAndEitherPassedOnOrRejectedWithItsReason() {
        val contact = "0701234567"
        val stranger = "0709999999"
        // unplugged names a card that is not plugged in. roaming uses the roaming card without
        // allowing roaming. limit finds home's 4 sent today already at its limit of 4. contact
        // goes to a known contact while toContacts is false. roamingToContact passes every check,
        // because abroad's 9 are from yesterday. stranger passes, with 4 of 5 sent on home.
        // formattedContact is the stored contact written with different separators and is expected
        // to match it.
        val events = arrayOf(
            send("unplugged", "gone", stranger, 5, toContacts = true, inRoaming = true),
            send("roaming", "abroad", stranger, 5, toContacts = true, inRoaming = false),
            send("limit", "home", stranger, 4, toContacts = true, inRoaming = true),
            send("contact", "home", contact, 5, toContacts = false, inRoaming = true),
            send("roamingToContact", "abroad", contact, 5, toContacts = true, inRoaming = true),
            send("stranger", "home", stranger, 5, toContacts = false, inRoaming = false),
            send("formattedContact", "home", "070-123 45 67", 5, toContacts = false, inRoaming = true),
        )
        val messages = Messages(*events)

        val sent = run(messages)

        // Requests come out in event order, each paired with the plugged-in card that the event
        // names.
        assertEquals(
            listOf(SendSmsRequest(abroad, events[4].messageInfo), SendSmsRequest(home, events[5].messageInfo)),
            sent,
        )
        // Every rejection except the limit one carries Undefined, so the reason alone does not
        // tell the unplugged, roaming and contact cases apart.
        assertEquals(
            listOf(
                "unplugged" to Undefined, "roaming" to Undefined, "limit" to MessageLimitReached, "contact" to Undefined,
                "formattedContact" to Undefined,
            ),
            messages.rejected,
        )
    }

    @Test
    fun connectedAuthenticatesWithTheStoredTokenAndLogoutClearsIt() {
        // Only one authentication is expected. The token is null after Logout, and the second
        // Connected is expected to make no call.
        val messages = Messages(MessageReceiveEvent.Connected, MessageReceiveEvent.Logout, MessageReceiveEvent.Connected)

        run(messages)

        assertEquals(listOf("t0k3n" to "dev-1"), messages.auths)
        assertNull(tokenStore.token)
    }

    @Test
    fun refusedReadContactsRejectsOnlyTheMessageThatNeedsTheContactsCheck() {
        // Throwing SecurityException is how Android's contacts provider reports that READ_CONTACTS
        // was not granted.
        val refused = object : ContactsRepository {
            override suspend fun getContacts(): List<ContactInfo> = throw SecurityException("READ_CONTACTS")
        }
        // needsCheck forbids sending to contacts, so its recipient has to be looked up and the
        // lookup throws. next allows contacts, so it is expected to pass without a lookup.
        val events = arrayOf(
            send("needsCheck", "home", "0709999999", 5, toContacts = false, inRoaming = false),
            send("next", "home", "0709999999", 5, toContacts = true, inRoaming = false),
        )
        val messages = Messages(*events)

        val sent = run(messages, refused)

        // The exception must not end the flow: the event after the rejected one is still handled
        // and sent.
        assertEquals(listOf(SendSmsRequest(home, events[1].messageInfo)), sent)
        assertEquals(listOf("needsCheck" to Undefined), messages.rejected)
    }
}
