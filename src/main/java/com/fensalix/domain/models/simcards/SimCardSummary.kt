package com.fensalix.domain.models.simcards

/**
 * A SIM card as the server lists it; networkName and slotId come from the plugged-in card.
 */
data class SimCardSummary(
    val id: String,
    val isActive: Boolean,
    val dailySmsLimit: Int,
    val todayDailyVolume: Int,
    val networkName: String = "",
    val slotId: Int = 0,
)
