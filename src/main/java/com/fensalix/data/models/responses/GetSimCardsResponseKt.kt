@file:JvmName("GetSimCardsResponseKt")

package com.fensalix.data.models.responses

import com.fensalix.domain.models.simcards.SimCardSummary

/**
 * Field-for-field copy into the domain summary, with no values changed or defaulted.
 */
fun SimCardShortData.toDomainModel() : SimCardSummary {
    return SimCardSummary(
        id = id,
        isActive = isActive,
        dailySmsLimit = dailySmsLimit,
        todayDailyVolume = todayDailyVolume
    )
}
