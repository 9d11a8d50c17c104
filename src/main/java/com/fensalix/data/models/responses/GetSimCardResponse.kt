package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Full settings for one SIM card, unlike the summaries in GetSimCardsResponse.
 */
data class GetSimCardResponse(
    @SerializedName("data") val data: SimCardSettingsData
)
