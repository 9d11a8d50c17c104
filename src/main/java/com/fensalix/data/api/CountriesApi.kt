/*
 * Fetches the country list as a Response. The leading slash makes the path relative to the host
 * root.
 */
package com.fensalix.data.api

import com.fensalix.data.models.responses.CountriesResponse
import retrofit2.Response
import retrofit2.http.GET

interface CountriesApi {
    @GET("/app-api/v1/countries")
    suspend fun getCountries(): Response<CountriesResponse>
}
