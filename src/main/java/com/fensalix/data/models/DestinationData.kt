/*
 * Maps between the mcc/mnc key pair and the domain SimCardDestination in both directions, keeping
 * the same two integer fields.
 */
package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.simcards.SimCardDestination

data class DestinationData(
    @SerializedName("mcc") val countryCode: Int,
    @SerializedName("mnc") val networkCode: Int
)

fun DestinationData.toDomainModel() = SimCardDestination(
    countryCode = countryCode,
    networkCode = networkCode
)

fun SimCardDestination.toDataModel() = DestinationData(
    countryCode = countryCode,
    networkCode = networkCode
)
