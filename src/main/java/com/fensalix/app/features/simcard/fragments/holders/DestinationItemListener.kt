/*
 * Receives edit and delete taps from a destination row, with that row's item.
 */
package com.fensalix.app.features.simcard.fragments.holders

import com.fensalix.app.features.simcard.models.DestinationInfoUi

interface DestinationItemListener {
    fun onEditClicked(destination: DestinationInfoUi)
    fun onDeleteClicked(destination: DestinationInfoUi)
}
