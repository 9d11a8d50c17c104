/*
 * Produces the MetaApi Retrofit service for Koin, using the Retrofit looked up under the
 * AUTH_RETROFIT qualifier and ignoring the parameters.
 */
package com.fensalix.app.di

import com.fensalix.data.api.MetaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MetaApiProvider : (Scope, ParametersHolder) -> MetaApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MetaApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(MetaApi::class.java)
}
