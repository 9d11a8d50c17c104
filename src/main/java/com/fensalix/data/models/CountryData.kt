/*
 * A Gson model of a country together with its networks, converted into the domain Country.
 */
package com.fensalix.data.models

import com.google.gson.annotations.SerializedName
import com.fensalix.domain.models.Country

data class CountryData(
    @SerializedName("code") val code: String,
    @SerializedName("mcc") val mcc: Int,
    @SerializedName("name") val name: String,
    @SerializedName("networks") val networkData: List<NetworkData>
)

fun CountryData.toCountry(): Country {
    return Country(
        code = mcc,
        name = name,
        simCardNetworks = networkData.map { it.toNetwork() }
    )
}
