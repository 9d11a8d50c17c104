package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing networks array leaves this null despite its
 * non-null type.
 */
data class CountryData(
    @SerializedName("code") val code: String,
    @SerializedName("mcc") val mcc: Int,
    @SerializedName("name") val name: String,
    @SerializedName("networks") val networkData: List<NetworkData>
)
