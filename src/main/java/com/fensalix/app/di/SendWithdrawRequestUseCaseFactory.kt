/*
 * Creates a SendWithdrawRequestUseCase for Koin by resolving a WithdrawRepository and a TokenStore
 * from the calling scope. They are passed positionally, so their order follows the constructor.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.repositories.WithdrawRepository
import com.fensalix.domain.usecases.withdraw.SendWithdrawRequestUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendWithdrawRequestUseCaseFactory : Function2<Scope, ParametersHolder, SendWithdrawRequestUseCase> {
  /**
   * The ParametersHolder is never read, so any values supplied at injection are dropped.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SendWithdrawRequestUseCase =
      SendWithdrawRequestUseCase(
      scope.get<WithdrawRepository>(),
      scope.get<TokenStore>()
      )
}
