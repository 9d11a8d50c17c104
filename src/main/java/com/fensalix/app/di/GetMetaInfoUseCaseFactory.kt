/*
 * Builds a new GetMetaInfoUseCase for Koin on every call, using the MetaRepository resolved from
 * the scope and ignoring the parameters.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.MetaRepository
import com.fensalix.domain.usecases.GetMetaInfoUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMetaInfoUseCaseFactory : Function2<Scope, ParametersHolder, GetMetaInfoUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetMetaInfoUseCase =
      GetMetaInfoUseCase(scope.get<MetaRepository>())
}
