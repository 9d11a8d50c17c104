/*
 * Reads the SIM card list from the "data" key and gives each entry a conversion to the domain
 * SimCardSummary.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.simcards.SimCardSummary

data class GetSimCardsResponse(
    @SerializedName("data") val simCards: List<SimCardShortData>
)

/**
 * Converts one entry field for field. A whole response is converted by mapping simCards through
 * this function.
 */
fun SimCardShortData.toDomainModel() : SimCardSummary {
    return SimCardSummary(
        id = id,
        isActive = isActive,
        dailySmsLimit = dailySmsLimit,
        todayDailyVolume = todayDailyVolume
    )
}
