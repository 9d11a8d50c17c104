/*
 * Koin definition that builds the ResponseBody converter for internal server error bodies by
 * handing the shared Converter.Factory and a qualified Retrofit to
 * provideInternalServerErrorResponseConverter.
 */
package com.fensalix.app.di

import okhttp3.ResponseBody
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Internal server error converter, tied to "NON_AUTH_RETROFIT".
 */
internal object InternalServerErrorResponseConverterDefinition : Function2<Scope, ParametersHolder, Converter<ResponseBody, *>> {
    /**
     * Both lookups run on each invoke, so a missing Converter.Factory or Retrofit binding fails
     * only when this converter is first requested.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Converter<ResponseBody, *> = provideInternalServerErrorResponseConverter(
        converterFactory = scope.get<Converter.Factory>(),
        retrofit = scope.get<Retrofit>(named(NON_AUTH_RETROFIT))
    )
}
