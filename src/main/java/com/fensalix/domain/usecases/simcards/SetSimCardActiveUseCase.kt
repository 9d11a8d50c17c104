/*
 * Switches a SIM card on or off for the bound device. invoke forwards DeviceId.value, the card id
 * and the isActive flag to the repository and returns its flow unchanged.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Включить или выключить СИМ-карту
 */
class SetSimCardActiveUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val deviceId: DeviceId,
) {
    operator fun invoke(simCardId: String, isActive: Boolean): Flow<Result<Unit>> {
        return simCardsRepository.setSimCardActive(deviceId.value, simCardId, isActive)
    }
}
