/*
 * Koin factory that builds a LogoutUseCase around the scope's TokenStore, creating a new instance
 * on each call without reading parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.logout.LogoutUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutUseCaseFactory : Function2<Scope, ParametersHolder, LogoutUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutUseCase =
      LogoutUseCase(scope.get<TokenStore>())
}
