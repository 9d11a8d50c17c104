/*
 * Returns the country list as a flow of results, passed unchanged from the countries repository on
 * each call.
 */
package com.fensalix.domain.usecases.countries

import com.fensalix.domain.models.Country
import com.fensalix.domain.repositories.CountriesRepository
import kotlinx.coroutines.flow.Flow

class GetCountriesUseCase(private val countriesRepository: CountriesRepository) {
    operator fun invoke(): Flow<Result<List<Country>>> = countriesRepository.getCountries()
}
