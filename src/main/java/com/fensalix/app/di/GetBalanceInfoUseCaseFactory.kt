/*
 * Makes a GetBalanceInfoUseCase for Koin around the scope's BalanceRepository. Parameters passed
 * at injection are ignored, and each call returns a new instance.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.BalanceRepository
import com.fensalix.domain.usecases.balance.GetBalanceInfoUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBalanceInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetBalanceInfoUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetBalanceInfoUseCase =
      GetBalanceInfoUseCase(scope.get<BalanceRepository>())
}
