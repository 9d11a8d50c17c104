/*
 * Koin definition that creates the AuthorizedUserAuthApi Retrofit service from the Retrofit
 * registered under AUTH_RETROFIT, which is a different instance from the one AuthApiDefinition
 * uses.
 */
package com.fensalix.app.di

import com.fensalix.data.api.AuthorizedUserAuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthorizedUserAuthApiDefinition : Function2<Scope, ParametersHolder, AuthorizedUserAuthApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthorizedUserAuthApi {
        // Changing the qualifier changes which Retrofit instance backs every call made through
        // this service.
        return scope.get<Retrofit>(qualifier = named(AUTH_RETROFIT)).create(AuthorizedUserAuthApi::class.java)
    }
}
