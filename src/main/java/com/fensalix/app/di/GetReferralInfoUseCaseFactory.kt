/*
 * Koin factory that wraps the scope's ReferralRepository in a new GetReferralInfoUseCase. It
 * shares that repository type with the invited-users factory and ignores its parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.ReferralRepository
import com.fensalix.domain.usecases.referral.GetReferralInfoUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetReferralInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetReferralInfoUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetReferralInfoUseCase =
      GetReferralInfoUseCase(scope.get<ReferralRepository>())
}
