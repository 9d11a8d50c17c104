/*
 * Koin factory for GetLastVerifSmsSentTimeUseCase. It passes in the AuthSettingsRepository from
 * the calling scope, returns a new instance on every call and never reads the parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AuthSettingsRepository
import com.fensalix.domain.usecases.auth.GetLastVerifSmsSentTimeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLastVerifSmsSentTimeUseCaseFactory : Function2<Scope, ParametersHolder, GetLastVerifSmsSentTimeUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetLastVerifSmsSentTimeUseCase =
      GetLastVerifSmsSentTimeUseCase(scope.get<AuthSettingsRepository>())
}
