/*
 * Builds SimCardsInfo for the bound device by combining the server's SIM card list with the cards
 * physically plugged in and the locally stored send counters. Each Result from getSimCards is
 * turned into a new flow through foldAsFlow. flatMapLatest stops collecting the previous inner
 * flow as soon as a newer result arrives. The plugged-in snapshot and its lookup map are taken
 * once per invoke and shared by every emission.
 */
package com.fensalix.domain.usecases.simcards

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSummary
import com.fensalix.domain.models.simcards.SimCardsInfo
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.SimCardsRepository
import com.fensalix.domain.utils.foldAsFlow
import com.fensalix.domain.utils.isToday
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Получить список сим-карт
 */
class GetSimCardsUseCase(
    private val simCardsRepository: SimCardsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val deviceId: DeviceId,
) {
    operator fun invoke(): Flow<Result<SimCardsInfo>> {
        val pluggedInSimCards = simCardsRepository.getPluggedInSimCards()
        // associateBy keys the cards by iccId. If two plugged-in cards share an iccId, the later
        // one in the list wins.
        val pluggedInSimCardsMap = pluggedInSimCards.associateBy { it.iccId }
        return simCardsRepository.getSimCards(deviceId.value)
            .flatMapLatest { result ->
                result.foldAsFlow(
                    onSuccess = {
                        it.toSimCardInfo(pluggedInSimCards, pluggedInSimCardsMap)
                    },
                    onFailure = { it }
                )
            }
    }

    /**
     * Keeps only the server cards whose id matches a plugged-in iccId. Each kept card is copied
     * with the device's network name, its slot id and the sent count for today.
     */
    private fun List<SimCardSummary>.toSimCardInfo(
        pluggedInSimCards: List<PhysicalSimCard>,
        pluggedInSimCardsMap: Map<String, PhysicalSimCard>,
    ): SimCardsInfo {
        return SimCardsInfo(
            pluggedInSimCards = pluggedInSimCards,
            usedSimCards = filter {
                // Server SIM cards not present in the device are left out of usedSimCards.
                // pluggedInSimCards still lists every plugged-in card.
                pluggedInSimCardsMap.keys.contains(it.id)
            }.map { networkSimCard ->
                pluggedInSimCardsMap[networkSimCard.id]?.let { pluggedInSim ->
                    // Счётчик отправленных сообщений учитывается только за сегодня
                    val lastMessageInfo = appSettingsRepository.getLastMessageSentInfo(
                        simCardId = networkSimCard.id,
                    )
                    // timeSent is read as epoch milliseconds. Example: a stored count of 5 with a
                    // timeSent from today gives todayDailyVolume 5. The same record with a
                    // timeSent from yesterday gives 0, so the counter effectively restarts each
                    // day.
                    if (Date(lastMessageInfo.timeSent).isToday()) {
                        networkSimCard.copy(
                            todayDailyVolume = lastMessageInfo.count,
                            networkName = pluggedInSim.name,
                            slotId = pluggedInSim.slotId,
                        )
                    } else {
                        networkSimCard.copy(
                            todayDailyVolume = 0,
                            networkName = pluggedInSim.name,
                            slotId = pluggedInSim.slotId
                        )
                    }
                } ?: networkSimCard
            }
        )
    }
}
