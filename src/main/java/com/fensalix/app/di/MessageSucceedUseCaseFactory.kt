/*
 * Builds a MessageSucceedUseCase for Koin from two repositories resolved in the same scope,
 * SmsMessagesRepository and then AppSettingsRepository. Their order must match the constructor's.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.SmsMessagesRepository
import com.fensalix.domain.usecases.messages.MessageSucceedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageSucceedUseCaseFactory : Function2<Scope, ParametersHolder, MessageSucceedUseCase> {
  /**
   * Parameters are ignored, and a missing binding for either repository makes this call fail.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): MessageSucceedUseCase =
      MessageSucceedUseCase(
      scope.get<SmsMessagesRepository>(),
      scope.get<AppSettingsRepository>()
      )
}
