package com.fensalix.domain.models.simcards

/**
 * One network of a country: its mnc and its name.
 */
data class SimCardNetworkInfo(
    val code: Int,
    val name: String,
)
