/*
 * Koin factory that creates a RegisterUserUseCase from the scope's AuthRepository and TokenStore,
 * in that constructor order. Each call builds a new instance and ignores parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.auth.RegisterUserUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterUserUseCaseFactory : Function2<Scope, ParametersHolder, RegisterUserUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterUserUseCase = RegisterUserUseCase(
      scope.get<AuthRepository>(),
      scope.get<TokenStore>()
      )
}
