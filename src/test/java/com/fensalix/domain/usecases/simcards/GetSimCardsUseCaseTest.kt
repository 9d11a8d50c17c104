/*
 * Checks that GetSimCardsUseCase joins the server's SIM cards with the plugged-in ones. Cards the
 * phone lacks are dropped. The rest take the plugged-in card's network name and slot. The server's
 * daily volume is replaced by the count stored for today, or by 0 when the stored count is from an
 * earlier day. A server failure must come out as the very same exception object.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.FakeAppSettings
import com.fensalix.domain.FakeSimCards
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.models.messaging.LastMessageSentInfo
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSummary
import com.fensalix.domain.models.simcards.SimCardsInfo
import java.util.Calendar
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class GetSimCardsUseCaseTest {

    private val deviceId = DeviceId("a".repeat(64))
    private val plugged = listOf(
        PhysicalSimCard("A", 0, "Tele2", false),
        PhysicalSimCard("B", 1, "MTS", false),
        PhysicalSimCard("D", 2, "Beeline", false),
    )

    @Test
    fun serverCardsAreMergedWithThePluggedInOnesAndTodaysCount() = runBlocking {
        // Every server card reports todayDailyVolume 9, so a 9 in the result would mean the
        // server's number was kept.
        val a = SimCardSummary("A", true, 10, todayDailyVolume = 9)
        val b = SimCardSummary("B", false, 20, todayDailyVolume = 9)
        val notPlugged = SimCardSummary("C", true, 30, todayDailyVolume = 9)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        val settings = FakeAppSettings(
            LastMessageSentInfo(5, System.currentTimeMillis(), "A"),
            LastMessageSentInfo(7, yesterday, "B"),
        )

        val info = GetSimCardsUseCase(FakeSimCards(plugged, Result.success(listOf(a, b, notPlugged))), settings, deviceId)()
            .single().getOrThrow()

        // A has 5 sent today, which replaces 9. B's 7 were sent yesterday, so it gets 0. C is left
        // out because no plugged-in card matches it.
        val used = listOf(
            a.copy(todayDailyVolume = 5, networkName = "Tele2", slotId = 0),
            b.copy(todayDailyVolume = 0, networkName = "MTS", slotId = 1),
        )
        assertEquals(SimCardsInfo(plugged, used), info)
        // D is plugged in but not on the server yet; with it gone every plugged-in card is used
        assertTrue(info.hasUnusedPluggedInSimCards)
        assertFalse(SimCardsInfo(plugged.take(2), used).hasUnusedPluggedInSimCards)
    }

    @Test
    fun aServerFailureIsHandedOn() = runBlocking {
        val error = ServerResponseException("down")

        val result = GetSimCardsUseCase(FakeSimCards(plugged, Result.failure(error)), FakeAppSettings(), deviceId)().single()

        // assertSame requires the failure to be passed on as it is, not copied or wrapped in
        // another exception.
        assertSame(error, result.exceptionOrNull())
    }
}
