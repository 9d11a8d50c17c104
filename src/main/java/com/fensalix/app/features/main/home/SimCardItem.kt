/*
 * Defines the home list's SIM card row model and converts a domain summary into it for the
 * single-type adapter.
 */
package com.fensalix.app.features.main.home

import com.fensalix.app.base.adapters.SingleTypeAdapterModel
import com.fensalix.domain.models.simcards.SimCardSummary

data class SimCardItem(
    val simCardId: String,
    val isActive: Boolean,
    val dailySmsLimit: Int,
    val todayDailyVolume: Int,
    val networkName: String,
    val slotId: Int,
): SingleTypeAdapterModel() {
    // Adapter item id derived from the card id
    override val id: Int
        get() = simCardId.hashCode()
}

/**
 * The arguments are positional, so the summary's id goes into simCardId, which the adapter id is
 * hashed from.
 */
fun SimCardSummary.toItem(): SimCardItem = SimCardItem(
    id, isActive, dailySmsLimit, todayDailyVolume, networkName, slotId
)
