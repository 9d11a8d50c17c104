package com.fensalix.domain.models.simcards

/**
 * A network messages may go to: the country's mcc and the network's mnc.
 */
data class SimCardDestination(
    val countryCode: Int,
    val networkCode: Int,
)
