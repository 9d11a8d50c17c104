/*
 * Supplies the country list as a Flow whose Result carries any failure.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.Country

import kotlinx.coroutines.flow.Flow

interface CountriesRepository {
    fun getCountries(): Flow<Result<List<Country>>>
}
