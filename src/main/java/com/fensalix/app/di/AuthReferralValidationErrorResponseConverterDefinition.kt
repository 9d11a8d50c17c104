/*
 * Koin definition that produces the ResponseBody converter for auth-referral validation errors by
 * handing the shared Converter.Factory and the NON_AUTH_RETROFIT instance to
 * provideAuthReferralValidationErrorResponseConverter.
 */
package com.fensalix.app.di

import okhttp3.ResponseBody
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object AuthReferralValidationErrorResponseConverterDefinition : Function2<Scope, ParametersHolder, Converter<ResponseBody, *>> {
    /**
     * This resolves the same Retrofit qualifier as AuthApiDefinition, and the parameters are
     * unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Converter<ResponseBody, *> = provideAuthReferralValidationErrorResponseConverter(
        converterFactory = scope.get<Converter.Factory>(),
        retrofit = scope.get<Retrofit>(named(NON_AUTH_RETROFIT))
    )
}
