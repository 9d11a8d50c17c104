package com.fensalix.app.features.simcard.models

import com.fensalix.app.features.simcard.bottomsheets.SimpleTextItem

/**
 * Equality includes isSelected, so selected and unselected copies differ.
 */
data class SimCardNetworkItem(
    val code: Int,
    override val text: String,
    val isSelected: Boolean = false,
) : SimpleTextItem() {
    override val id: Int
        get() = code
}
