/*
 * Koin definition that builds a new GetCountriesUseCase from the CountriesRepository found in the
 * given scope, with the injection parameters left unused.
 */
package com.fensalix.app.di

import com.fensalix.domain.repositories.CountriesRepository
import com.fensalix.domain.usecases.countries.GetCountriesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCountriesUseCaseFactory : Function2<Scope, ParametersHolder, GetCountriesUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetCountriesUseCase =
      GetCountriesUseCase(scope.get<CountriesRepository>())
}
