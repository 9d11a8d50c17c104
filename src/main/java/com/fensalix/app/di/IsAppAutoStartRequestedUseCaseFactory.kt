/*
 * Koin definition that builds an IsAppAutoStartRequestedUseCase on the scope's
 * AppSettingsRepository. The factory for SetAppAutoStartRequestedUseCase uses the same repository
 * type, and this one ignores its parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.usecases.messages.IsAppAutoStartRequestedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAppAutoStartRequestedUseCaseFactory : Function2<Scope, ParametersHolder, IsAppAutoStartRequestedUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsAppAutoStartRequestedUseCase =
      IsAppAutoStartRequestedUseCase(scope.get<AppSettingsRepository>())
}
