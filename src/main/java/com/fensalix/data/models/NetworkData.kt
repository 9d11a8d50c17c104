package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.simcards.SimCardNetworkInfo

data class NetworkData(
    @SerializedName("mnc") val mnc: Int,
    @SerializedName("name") val name: String,
)

fun NetworkData.toNetwork() = SimCardNetworkInfo(
    code = mnc,
    name = name
)
