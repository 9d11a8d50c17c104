package com.fensalix.domain.models.simcards

/**
 * A SIM card plugged into this device; iccId is the id the server knows the card by.
 */
data class PhysicalSimCard(
    val iccId: String,
    val slotId: Int,
    val name: String,
    val isRoaming: Boolean,
)
