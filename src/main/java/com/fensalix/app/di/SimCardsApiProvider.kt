/*
 * Creates the SimCardsApi Retrofit service for Koin from the Retrofit instance qualified as
 * AUTH_RETROFIT, and ignores the passed parameters.
 */
package com.fensalix.app.di

import com.fensalix.data.api.SimCardsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SimCardsApiProvider : (Scope, ParametersHolder) -> SimCardsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SimCardsApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(SimCardsApi::class.java)
}
