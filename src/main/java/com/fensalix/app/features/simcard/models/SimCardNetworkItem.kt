/*
 * Network entry keyed by its code. toItem builds one from domain network info, and isSelected
 * stays false.
 */
package com.fensalix.app.features.simcard.models

import com.fensalix.app.features.simcard.bottomsheets.SimpleTextItem
import com.fensalix.domain.models.simcards.SimCardNetworkInfo

data class SimCardNetworkItem(
    val code: Int,
    override val text: String,
    val isSelected: Boolean = false,
) : SimpleTextItem() {
    override val id: Int
        get() = code
}

fun SimCardNetworkInfo.toItem(): SimCardNetworkItem =
    SimCardNetworkItem(code, name)
