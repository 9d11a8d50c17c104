/*
 * Builds the ReferralApi service for Koin from the Retrofit registered with the AUTH_RETROFIT
 * qualifier, and the passed parameters are not used.
 */
package com.fensalix.app.di

import com.fensalix.data.api.ReferralApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReferralApiProvider : (Scope, ParametersHolder) -> ReferralApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferralApi =
        scope.get<Retrofit>(named(AUTH_RETROFIT)).create(ReferralApi::class.java)
}
