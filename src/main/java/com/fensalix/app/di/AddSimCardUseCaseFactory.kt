/*
 * Builds an AddSimCardUseCase for Koin from the scope's SimCardsRepository and a DeviceId that
 * wraps scope.deviceId(). Each call makes a new instance.
 */
package com.fensalix.app.di

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.repositories.SimCardsRepository
import com.fensalix.domain.usecases.simcards.AddSimCardUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The device id is read from this same scope.
 */
internal object AddSimCardUseCaseFactory : Function2<Scope, ParametersHolder, AddSimCardUseCase> {
  /**
   * The ParametersHolder goes unused, so both the repository and the device id must resolve from
   * the scope alone.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddSimCardUseCase = AddSimCardUseCase(
      scope.get<SimCardsRepository>(),
      DeviceId(scope.deviceId())
      )
}
