/*
 * Builds the BalanceApi Retrofit service for Koin from the Retrofit registered under the
 * AUTH_RETROFIT qualifier, and ignores the passed parameters.
 */
package com.fensalix.app.di

import com.fensalix.data.api.BalanceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BalanceApiProvider : (Scope, ParametersHolder) -> BalanceApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BalanceApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(BalanceApi::class.java)
}
