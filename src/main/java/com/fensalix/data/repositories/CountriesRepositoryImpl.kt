/*
 * Fetches the country list once per flow collection and converts each entry to a domain Country.
 */
package com.fensalix.data.repositories

import com.fensalix.data.api.CountriesApi
import com.fensalix.data.models.toCountry
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.models.Country
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.CountriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountriesRepositoryImpl(
    private val api: CountriesApi
) : CountriesRepository {

    override fun getCountries(): Flow<Result<List<Country>>> = flow<Result<List<Country>>> {
        // On success the list keeps the server's order; on failure the error value is wrapped in a
        // ServerResponseException.
        emit(api.getCountries().flatMap(
            onSuccess = { Result.success(it.data.map { country -> country.toCountry() }) },
            onFailure = { Result.failure(ServerResponseException(it)) }
        ))
    }
}
