@file:JvmName("CountryItemKt")

package com.fensalix.app.features.simcard.models

import com.fensalix.domain.models.Country

/**
 * Networks are converted too, each unselected because their toItem passes no selection.
 */
fun Country.toItem(): CountryItem =
    CountryItem(code, name, simCardNetworks.map { it.toItem() })
