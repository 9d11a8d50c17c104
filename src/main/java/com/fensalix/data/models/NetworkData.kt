package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

data class NetworkData(
    @SerializedName("mnc") val mnc: Int,
    @SerializedName("name") val name: String,
)
