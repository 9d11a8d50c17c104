/*
 * Builds a new SignInUseCase for Koin on each call, passing the AuthRepository and TokenStore
 * resolved from the scope in constructor order and ignoring parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.auth.SignInUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInUseCaseFactory : Function2<Scope, ParametersHolder, SignInUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SignInUseCase = SignInUseCase(
      scope.get<AuthRepository>(),
      scope.get<TokenStore>()
      )
}
