/*
 * Walks the add and settings sheets opened from Home, checking each step on screen and the result
 * at the server. Adding picks the one unadded SIM card from a list sheet and a country as
 * destination, and the add button turns enabled only after both. Settings loads an added card's
 * destination and limit and edits its operators through a dialog whose apply button follows
 * whether any operator is checked. It then saves the update and reopens settings to delete the
 * card after a confirmation.
 */
package com.fensalix.app.features.simcard

import android.view.View
import com.fensalix.app.R
import com.fensalix.app.views.VikingSlider
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From Home: adding a SIM card, and its settings, operators and deletion; with the
 * rules they rest on (a form is valid only with a SIM card and a destination, the operators dialog
 * applies only with an operator checked).
 */
@RunWith(RobolectricTestRunner::class)
class SimCardSheetsTest : SimCardsAppTest() {

    /**
     * The add button is a compound view; its enabled state lives on the inner button_view, which
     * is also what these tests click.
     */
    private fun View.isAddEnabled() = findViewById<View>(R.id.button_add).findViewById<View>(R.id.button_view).isEnabled

    @Test
    fun addingSavesAnUnusedSimCardWithItsDestinationsAtTheServer() {
        plugIn("Vodafone", "Orange")
        // Vodafone in slot 0 is already added, so Orange in slot 1 is the only card left to offer.
        addAtServer(slot = 0, limit = 10)
        val activity = openHome()

        activity.view("HomeContentFragment").click(R.id.btn_add_sim_card)
        await("the add sheet") { activity.destination() == R.id.add_sim_card }
        val sheet = activity.view("AddSimCardSettingsFragment")
        // Nothing is chosen yet, so the button starts disabled.
        assertFalse(sheet.isAddEnabled())

        // Only the SIM card not added yet is offered
        sheet.findViewById<TextInputLayout>(R.id.input_layout_phone_number).editText!!.performClick()
        await("the SIM cards") { activity.textsOf("SimpleListBottomSheet") == listOf("Orange") }
        activity.view("SimpleListBottomSheet").click("Orange")
        await("the chosen SIM card") { sheet.texts().contains("SIM 2: Orange") }
        assertFalse(sheet.isAddEnabled())

        sheet.click(R.id.add_destination_btn)
        await("the countries") { activity.textsOf("SimpleListBottomSheet").contains("Germany") }
        activity.view("SimpleListBottomSheet").click("Germany")
        // A country picked without choosing operators is shown as all operators.
        await("the destination") { sheet.texts().contains(activity.getString(R.string.all_operators)) }
        assertTrue(sheet.isAddEnabled())

        sheet.findViewById<View>(R.id.button_add).click(R.id.button_view)
        await("Home with the new card") { activity.destination() == R.id.main && activity.view("HomeContentFragment").texts().contains("SIM 2: Orange") }
        val added = serverSimCard(1)
        // The slider was never moved, so 20 is the limit the add sheet starts with.
        assertEquals(20, added["daily_sms_limit"].asInt)
        // All operators of the picked country are stored as one destination per network code, here
        // three entries with network codes 1, 2 and 3.
        assertEquals("[{\"mcc\":262,\"mnc\":1},{\"mcc\":262,\"mnc\":2},{\"mcc\":262,\"mnc\":3}]", added["destinations"].toString())
        // Texts are read from the window's root view, so the confirmation is found wherever it is
        // attached.
        assertTrue(activity.view("HomeContentFragment").rootView.texts().contains(activity.getString(R.string.sim_card_added)))
    }

    @Test
    fun settingsEditTheOperatorsUpdateAndDeleteTheSimCard() {
        plugIn("Vodafone")
        // The card starts with limit 40 and one destination, network code 1, so a single operator
        // is checked when the dialog opens.
        addAtServer(slot = 0, limit = 40, 262 to 1)
        val activity = openHome()

        activity.view("HomeContentFragment").click(R.id.iv_settings)
        await("the settings") { activity.textsOf("SimCardSettingsFragment").contains("Germany") }
        val sheet = activity.view("SimCardSettingsFragment")
        // Network code 1 is also Orange in France and Vodafone in Spain: Germany's is Telekom
        assertTrue(sheet.texts().containsAll(listOf("SIM 1: Vodafone", "Germany", "Telekom")))
        // The slider holds a Float, so the limit 40 is compared as 40f.
        assertEquals(40f, sheet.findViewById<VikingSlider>(R.id.slider_count_messages).value)

        sheet.click(R.id.iv_edit)
        await("the operators") { activity.textsOf("DialogSelectOperatorsFragment").contains("O2") }
        val operators = activity.view("DialogSelectOperatorsFragment")
        val apply = operators.findViewById<View>(R.id.button_apply)
        operators.click("Telekom")
        // Unchecking Telekom, the only checked operator, leaves none checked and turns apply off.
        await("no operator checked") { !apply.isEnabled }
        operators.click("Vodafone")
        operators.click("O2")
        await("an operator checked") { apply.isEnabled }
        apply.performClick()
        await("the chosen operators") { sheet.texts().contains("Vodafone, O2") }

        sheet.findViewById<View>(R.id.button_update).click(R.id.button_view)
        // The update replaces the destinations: network code 1 is gone, and 2 and 3, the two
        // checked operators, take its place.
        await("the update at the server") { serverSimCard(0)["destinations"].toString() == "[{\"mcc\":262,\"mnc\":2},{\"mcc\":262,\"mnc\":3}]" }
        await("Home's message") { activity.destination() == R.id.main &&
            activity.view("HomeContentFragment").rootView.texts().contains(activity.getString(R.string.sim_card_updated)) }

        activity.view("HomeContentFragment").click(R.id.iv_settings)
        await("the settings") { activity.textsOf("SimCardSettingsFragment").contains("Germany") }
        activity.view("SimCardSettingsFragment").click(R.id.button_delete)
        await("the confirmation") { activity.textsOf("SimpleCommonDialogFragment").isNotEmpty() }
        activity.view("SimpleCommonDialogFragment").click(R.id.btn_positive)
        // An empty list shows tv_empty_list instead of rows.
        await("Home's empty list") { activity.view("HomeContentFragment").findViewById<View>(R.id.tv_empty_list).isShown }
        assertTrue(serverSimCards().isEmpty())
        assertTrue(activity.view("HomeContentFragment").rootView.texts().contains(activity.getString(R.string.sim_card_deleted)))
    }
}
