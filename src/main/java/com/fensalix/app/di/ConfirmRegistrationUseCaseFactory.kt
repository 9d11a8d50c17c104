/*
 * Koin factory that makes a new ConfirmRegistrationUseCase for each call, passing it the
 * AuthRepository resolved from the calling scope and ignoring any parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.usecases.auth.ConfirmRegistrationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmRegistrationUseCaseFactory : Function2<Scope, ParametersHolder, ConfirmRegistrationUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmRegistrationUseCase =
      ConfirmRegistrationUseCase(scope.get<AuthRepository>())
}
