/*
 * Koin definition that builds the withdraw validation error converter by passing the shared
 * Converter.Factory and a qualified Retrofit to provideWithdrawValidationErrorResponseConverter,
 * in the same way as RegisterUserValidationErrorResponseConverterDefinition.
 */
package com.fensalix.app.di

import okhttp3.ResponseBody
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Unlike the auth converters, this one resolves the "AUTH_RETROFIT" instance.
 */
internal object WithdrawValidationErrorResponseConverterDefinition : Function2<Scope, ParametersHolder, Converter<ResponseBody, *>> {
    /**
     * Resolution happens on each invoke, so a missing Converter.Factory or AUTH_RETROFIT binding
     * surfaces only when this converter is requested, not when the module loads.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Converter<ResponseBody, *> = provideWithdrawValidationErrorResponseConverter(
        converterFactory = scope.get<Converter.Factory>(),
        retrofit = scope.get<Retrofit>(named(AUTH_RETROFIT))
    )
}
