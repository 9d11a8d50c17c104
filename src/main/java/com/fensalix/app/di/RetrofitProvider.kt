/*
 * Builds a Retrofit instance through provideRetrofit, with both of its arguments resolved by their
 * types from the Koin scope.
 */
package com.fensalix.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RetrofitProvider : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        provideRetrofit(scope.get(), scope.get())
}
