/*
 * Deletes a SIM card by id for the device bound at construction. invoke passes DeviceId.value and
 * the id to the repository and returns its flow unchanged.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Удалить СИМ-карту
 */
class DeleteSimCardUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val deviceId: DeviceId,
) {
    operator fun invoke(simCardId: String): Flow<Result<Unit>> {
        return simCardsRepository.deleteSimCard(deviceId.value, simCardId)
    }
}
