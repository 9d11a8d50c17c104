/*
 * Koin definition that creates the AuthApi Retrofit service from the Retrofit registered under the
 * NON_AUTH_RETROFIT qualifier.
 */
package com.fensalix.app.di

import com.fensalix.data.api.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthApiDefinition : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApi {
        // The qualifier must match a registered Retrofit name, or Koin resolution fails when this
        // is invoked.
        return scope.get<Retrofit>(qualifier = named(NON_AUTH_RETROFIT)).create(AuthApi::class.java)
    }
}
