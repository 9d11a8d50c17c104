/*
 * Reads the SIM cards physically present through a plain list, and manages each device's SIM card
 * records through Flow of Result calls keyed by deviceId and simCardId. SimCardsInfo compares the
 * physical cards against the summaries from getSimCards.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.models.simcards.SimCardSummary

import kotlinx.coroutines.flow.Flow

interface SimCardsRepository {
    /**
     * Synchronous, non-Flow call; SimCardsInfo matches each card's iccId against SimCardSummary
     * ids.
     */
    fun getPluggedInSimCards(): List<PhysicalSimCard>

    fun getSimCards(deviceId: String): Flow<Result<List<SimCardSummary>>>
    fun getSimCard(deviceId: String, simCardId: String): Flow<Result<SimCardSettings>>
    fun addSimCard(deviceId: String, simCardSettings: SimCardSettings): Flow<Result<Unit>>
    fun updateSimCard(deviceId: String, simCardSettings: SimCardSettings): Flow<Result<Unit>>
    fun setSimCardActive(deviceId: String, simCardId: String, isActive: Boolean): Flow<Result<Unit>>
    fun deleteSimCard(deviceId: String, simCardId: String): Flow<Result<Unit>>
}
