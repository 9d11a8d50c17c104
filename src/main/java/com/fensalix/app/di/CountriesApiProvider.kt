/*
 * Creates the CountriesApi service for Koin from the Retrofit instance qualified as AUTH_RETROFIT,
 * and does not use the passed parameters.
 */
package com.fensalix.app.di

import com.fensalix.data.api.CountriesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object CountriesApiProvider : (Scope, ParametersHolder) -> CountriesApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountriesApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(CountriesApi::class.java)
}
