package com.fensalix.data.models

import com.google.gson.annotations.SerializedName

/**
 * Both codes are Ints, so leading zeros are lost, e.g. an mnc of "01" becomes 1.
 */
data class DestinationData(
    @SerializedName("mcc") val countryCode: Int,
    @SerializedName("mnc") val networkCode: Int
)
