/*
 * The callback a row uses to report a toggle and its new checked state.
 */
package com.fensalix.app.features.simcard.dialogs

import com.fensalix.app.features.simcard.models.SimCardNetworkItem

interface SimCardNetworkSelectionListener {
    fun onSelect(item: SimCardNetworkItem, isSelected: Boolean)
}
