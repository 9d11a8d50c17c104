/*
 * Combines one SIM card's settings, fetched for the bound device, with the matching card plugged
 * into the device to form a SimCardSettingsFullInfo. On success, the pair is found by comparing
 * each plugged-in card's iccId with the settings' id. On failure, the same error passes through as
 * Result.failure.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.models.simcards.SimCardSettingsFullInfo
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Получить информацию о сим-карте с полными реквизитами с учетом плагин-информации из устройства
 */
class GetSimCardUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val deviceId: DeviceId,
) {
    operator fun invoke(
        simCardId: String,
    ): Flow<Result<SimCardSettingsFullInfo>> {
        // This list is read once per invoke, before any collection. Every emission of the returned
        // flow is matched against this same snapshot, even if cards change later.
        val pluggedInSimCards = simCardsRepository.getPluggedInSimCards()
        return simCardsRepository.getSimCard(deviceId.value, simCardId).map { result ->
            result.fold(
                onSuccess = { simCardSettings ->
                    Result.success(
                        SimCardSettingsFullInfo(
                            simCard = pluggedInSimCards.first { it.iccId == simCardSettings.id },
                            settings = simCardSettings,
                        )
                    )
                },
                onFailure = { error ->
                    Result.failure(error)
                },
            )
        }
    }
}
