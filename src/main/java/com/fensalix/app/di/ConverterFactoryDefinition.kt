/*
 * Koin definition that exposes the result of provideGsonConverterFactory as the unqualified
 * Converter.Factory that the error converter definitions resolve.
 */
package com.fensalix.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter

internal object ConverterFactoryDefinition : Function2<Scope, ParametersHolder, Converter.Factory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Converter.Factory = provideGsonConverterFactory()
}
