/*
 * Creates a GetUserAuthStatusUseCase for Koin from the AuthRepository in the given scope. No
 * injection parameters are read, and each call yields a new instance.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.usecases.auth.GetUserAuthStatusUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserAuthStatusUseCaseFactory : Function2<Scope, ParametersHolder, GetUserAuthStatusUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserAuthStatusUseCase =
      GetUserAuthStatusUseCase(scope.get<AuthRepository>())
}
