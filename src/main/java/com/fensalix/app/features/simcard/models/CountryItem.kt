/*
 * Wraps a domain Country as a text item whose id is the country code. toItem also converts its
 * networks.
 */
package com.fensalix.app.features.simcard.models

import com.fensalix.app.features.simcard.bottomsheets.SimpleTextItem
import com.fensalix.domain.models.Country

class CountryItem(
    val code: Int,
    val name: String,
    val simCardNetworks: List<SimCardNetworkItem>,
) : SimpleTextItem() {
    override val id: Int
        get() = code
    override val text = name
}

fun Country.toItem(): CountryItem =
    CountryItem(code, name, simCardNetworks.map { it.toItem() })
