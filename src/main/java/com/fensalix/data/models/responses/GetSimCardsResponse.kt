package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The property is named simCards, while the JSON key stays "data".
 */
data class GetSimCardsResponse(
    @SerializedName("data") val simCards: List<SimCardShortData>
)
