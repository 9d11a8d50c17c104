/*
 * Receives the taps from a SIM card row: its active switch and its settings icon.
 */
package com.fensalix.app.features.main.home

interface SimCardItemListener {
    fun onActiveChecked(simCardItem: SimCardItem)
    fun onSettingsClicked(simCardItem: SimCardItem)
}
