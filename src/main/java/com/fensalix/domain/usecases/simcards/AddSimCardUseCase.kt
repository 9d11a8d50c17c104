/*
 * Adds a SIM card for the device bound at construction. invoke pairs the injected DeviceId's value
 * with the given settings and returns the repository's Flow<Result<Unit>> as is.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow

/**
 * Добавить СИМ-карту
 */
class AddSimCardUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val deviceId: DeviceId,
) {
    operator fun invoke(simCardSettings: SimCardSettings): Flow<Result<Unit>> {
        return simCardsRepository.addSimCard(deviceId.value, simCardSettings)
    }
}
