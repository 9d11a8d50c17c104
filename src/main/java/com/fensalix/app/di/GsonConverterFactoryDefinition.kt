/*
 * Koin definition that exposes provideGsonConverterFactory under its concrete GsonConverterFactory
 * type, for consumers that ask for that type rather than Converter.Factory.
 */
package com.fensalix.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

internal object GsonConverterFactoryDefinition : Function2<Scope, ParametersHolder, GsonConverterFactory> {
    /**
     * This calls the same provider as ConverterFactoryDefinition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonConverterFactory = provideGsonConverterFactory()
}
