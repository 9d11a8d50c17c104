/*
 * Koin definition that builds a SetAppAutoStartRequestedUseCase on the scope's
 * AppSettingsRepository, the same repository type the IsAppAutoStartRequested factory reads from.
 * Parameters are ignored.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.usecases.messages.SetAppAutoStartRequestedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAppAutoStartRequestedUseCaseFactory : Function2<Scope, ParametersHolder, SetAppAutoStartRequestedUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetAppAutoStartRequestedUseCase =
      SetAppAutoStartRequestedUseCase(scope.get<AppSettingsRepository>())
}
