/*
 * Creates a GetInvitedUsersUseCase for Koin, wiring in the ReferralRepository resolved from the
 * scope. Each call builds a separate instance and ignores its parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.ReferralRepository
import com.fensalix.domain.usecases.referral.GetInvitedUsersUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetInvitedUsersUseCaseFactory : Function2<Scope, ParametersHolder, GetInvitedUsersUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetInvitedUsersUseCase =
      GetInvitedUsersUseCase(scope.get<ReferralRepository>())
}
