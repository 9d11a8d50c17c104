/*
 * Drives Home against the server through SimCardsAppTest. SIM cards are plugged in and added at
 * the server before Home opens. The test then clicks views and polls with await until the screen,
 * the navigation destination or the server's record shows the expected state. One test checks that
 * only added cards are listed and that the row's switch flips is_active at the server both ways.
 * The other checks that adding with no card left leads to the no-available dialog and back.
 */
package com.fensalix.app.features.main.home

import androidx.recyclerview.widget.RecyclerView
import com.fensalix.app.R
import com.fensalix.app.base.adapters.SingleTypeAdapter
import com.fensalix.app.features.simcard.SimCardsAppTest
import com.fensalix.app.features.simcard.click
import com.fensalix.app.features.simcard.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Home's list of SIM cards, and the no-available-SIMs dialog that adding a SIM card rests on.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : SimCardsAppTest() {

    @Test
    fun homeListsThePhonesAddedSimCardsAndSwitchesOneOffAndOnAtTheServer() {
        plugIn("Vodafone", "Orange")
        // Only Orange in slot 1 is added; Vodafone in slot 0 stays plugged in but unknown to the
        // server.
        addAtServer(slot = 1, limit = 30)
        val activity = openHome()
        val home = activity.view("HomeContentFragment")
        // Only the added card, with its one-based slot, its operator and its limit against today's count
        assertEquals(listOf("Add SIM card", "SIM 2: Orange", "Orange", "Limit / sent today:", "30/0", "Active"),
            home.texts())

        home.click(R.id.switch_state)
        // The switch is checked at the server, by polling the card's record until is_active reads
        // false.
        await("the card switched off at the server") { !serverSimCard(1)["is_active"].asBoolean }
        assertTrue(home.texts().contains("Inactive"))

        // Once the row is bound anew with the server's state, switching it back turns the card on
        val rows = home.findViewById<RecyclerView>(R.id.recycler_view_sim_card).adapter as SingleTypeAdapter<*, *>
        await("the row bound with the server's state") { !(rows.itemsList.single() as SimCardItem).isActive }
        home.click(R.id.switch_state)
        await("the card switched on at the server") { serverSimCard(1)["is_active"].asBoolean }
        // List contains compares whole strings, so a leftover "Inactive" would not pass this
        // check.
        assertTrue(home.texts().contains("Active"))
    }

    @Test
    fun addingWhenEveryPluggedInSimCardIsAddedShowsTheNoAvailableSimCardsDialog() {
        plugIn("Vodafone")
        // The only plugged-in card is already added, so no card is left to add.
        addAtServer(slot = 0, limit = 10)
        val activity = openHome()

        activity.view("HomeContentFragment").click(R.id.btn_add_sim_card)
        await("the dialog") { activity.destination() == R.id.dialog_no_available_sim_cards }
        val dialog = activity.view("NoAvailableSimCardsDialogFragment")
        assertTrue(dialog.texts().contains(activity.getString(R.string.no_available_sim_cards)))

        dialog.click(R.id.btn_close)
        await("Home again") { activity.destination() == R.id.main }
    }
}
