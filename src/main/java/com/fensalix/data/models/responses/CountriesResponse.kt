/*
 * Gson model that reads a list of country entries from the response's "data" key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName
import com.fensalix.data.models.CountryData

data class CountriesResponse(
    @SerializedName("data") val data: List<CountryData>
)
