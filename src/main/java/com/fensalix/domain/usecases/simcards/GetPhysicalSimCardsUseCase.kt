/*
 * Returns the repository's list of SIM cards plugged into the device synchronously, with no device
 * id and no Flow or Result wrapping.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.repositories.SimCardsRepository

/**
 * Получить СИМ-карты, установленные в устройстве.
 */
class GetPhysicalSimCardsUseCase(
    private val simCardsRepository: SimCardsRepository,
) {
    operator fun invoke(): List<PhysicalSimCard> = simCardsRepository.getPluggedInSimCards()
}
