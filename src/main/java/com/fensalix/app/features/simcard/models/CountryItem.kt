package com.fensalix.app.features.simcard.models

import com.fensalix.app.features.simcard.bottomsheets.SimpleTextItem

class CountryItem(
    val code: Int,
    val name: String,
    val simCardNetworks: List<SimCardNetworkItem>,
) : SimpleTextItem() {
    /**
     * The country code serves as the item id.
     */
    override val id: Int
        get() = code
    override val text = name
}
