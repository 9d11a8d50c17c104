/*
 * Produces the WithdrawApi service for Koin from the Retrofit registered under the AUTH_RETROFIT
 * qualifier, and the passed parameters are not used.
 */
package com.fensalix.app.di

import com.fensalix.data.api.WithdrawApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WithdrawApiProvider : (Scope, ParametersHolder) -> WithdrawApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WithdrawApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(WithdrawApi::class.java)
}
