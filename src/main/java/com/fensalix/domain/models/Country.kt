/*
 * Describes a country by numeric code and name with its SIM-card networks.
 */
package com.fensalix.domain.models

import com.fensalix.domain.models.simcards.SimCardNetworkInfo

data class Country(
    val code: Int,
    val name: String,
    val simCardNetworks: List<SimCardNetworkInfo>,
)
