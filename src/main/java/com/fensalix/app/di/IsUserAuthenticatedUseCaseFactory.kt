/*
 * Makes a new IsUserAuthenticatedUseCase for Koin, giving it the TokenStore resolved from the
 * scope. The parameters passed at injection go unused.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.auth.IsUserAuthenticatedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserAuthenticatedUseCaseFactory : Function2<Scope, ParametersHolder, IsUserAuthenticatedUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserAuthenticatedUseCase =
      IsUserAuthenticatedUseCase(scope.get<TokenStore>())
}
