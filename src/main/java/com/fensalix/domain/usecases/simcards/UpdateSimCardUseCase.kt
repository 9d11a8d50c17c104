/*
 * Sends new SIM card settings to the repository for the device id given at construction, so one
 * instance always updates the same device.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow

class UpdateSimCardUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val deviceId: String
) {
    operator fun invoke(simCardSettings: SimCardSettings): Flow<Result<Unit>> =
        simCardsRepository.updateSimCard(deviceId, simCardSettings)
}
