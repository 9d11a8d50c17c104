package com.fensalix.domain.models.simcards

/**
 * The settings a send request carries for the SIM card it is to go through.
 */
data class PhysicalSimCardSettings(
    val dailySmsLimit: Int,
    val sendMessagesToContacts: Boolean,
    val sendMessagesInRoaming: Boolean,
)
