/*
 * Shared base for SIM card screens: it loads the country list at construction, holds the chosen
 * destinations and SIM card, and derives form validity from them. Countries are exposed as a
 * Resource state that starts Empty, becomes Loading, then Success or Error. Navigation goes out
 * through a shared flow for the screen to act on. Subclasses write _destinations and
 * _currentSimCard directly, and every destination method matches entries by country code, so the
 * code serves as a destination's identity.
 */
package com.fensalix.app.features.simcard.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.features.simcard.models.CountryItem
import com.fensalix.app.features.simcard.models.DestinationInfoUi
import com.fensalix.app.features.simcard.models.SimCardNetworkItem
import com.fensalix.app.features.simcard.models.SimpleSimCardItem
import com.fensalix.app.features.simcard.models.toItem
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.usecases.countries.GetCountriesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseSimCardViewModel(
	private val getCountriesUseCase: GetCountriesUseCase,
) : ViewModel() {

	sealed class BaseNavigation {
		class AddDestination(val countries: List<CountryItem>) : BaseNavigation()
		class EditDestination(val destination: DestinationInfoUi) : BaseNavigation()
	}

	/**
	 * There is no replay, so a navigation event emitted while no screen is collecting is dropped.
	 */
	private val _baseNavigation = MutableSharedFlow<BaseNavigation>()
	val baseNavigation = _baseNavigation.asSharedFlow()

	private val _countries = MutableStateFlow<Resource<List<CountryItem>>>(Resource.Empty())
	val countries = _countries.asStateFlow()

	protected val _destinations = MutableStateFlow<List<DestinationInfoUi>>(listOf())
	val destinations = _destinations.asStateFlow()

	/**
	 * One extra buffer slot lets a single error be emitted without suspending while the collector
	 * is still busy.
	 */
	private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
	val errors = _errors.asSharedFlow()

	protected val _currentSimCard = MutableStateFlow<SimpleSimCardItem?>(null)
	val currentSimCard = _currentSimCard.asStateFlow()

	private val _isFormValid = MutableStateFlow(false)
	val isFormValid = _isFormValid.asStateFlow()

	init {
		loadCountries()

		// The form is valid only when a SIM card is chosen and at least one destination exists.
		combine(currentSimCard, destinations) { simCard, destinations ->
			simCard != null && destinations.isNotEmpty()
		}
			.onEach { _isFormValid.value = it }
			.launchIn(viewModelScope)
	}

	fun addDestination(countryItem: CountryItem) {
		// Builds a new list so the StateFlow sees a changed value. This method does no duplicate
		// check; only startAddDestination filters out countries already used.
		_destinations.value += DestinationInfoUi(countryItem, countryItem.simCardNetworks)
	}

	fun startAddDestination() {
		viewModelScope.launch {
			// Does nothing while countries are Empty, Loading or Error.
			val countries = (_countries.value as? Resource.Success)?.data ?: return@launch

			// Example: countries A, B, C with a destination for B offers A and C; if every country
			// is used, no navigation is sent.
			val available = countries.filter { candidate -> destinations.value.none { candidate.code == it.countryItem.code } }
			if (available.isNotEmpty())
				_baseNavigation.emit(BaseNavigation.AddDestination(available))
		}
	}

	fun startEditDestination(destination: DestinationInfoUi) {
		viewModelScope.launch {
			_baseNavigation.emit(BaseNavigation.EditDestination(destination))
		}
	}

	fun deleteDestination(destination: DestinationInfoUi) {
		// Matching by code removes the entry even if the passed copy has different chosen
		// networks.
		_destinations.value = _destinations.value.filterNot { it.countryItem.code == destination.countryItem.code }
	}

	fun updateDestination(
		destination: DestinationInfoUi,
		simCardNetworks: List<SimCardNetworkItem>,
	) {
		// Replaces only chosenNetworks of the entry with the same code; if none matches, the list
		// keeps the same contents.
		_destinations.value =
			_destinations.value.map {
				if (it.countryItem.code == destination.countryItem.code)
					it.copy(chosenNetworks = simCardNetworks)
				else
					it
			}
	}

	/**
	 * flowOn moves the use case and the Loading emit onto IO, while onEach runs in viewModelScope.
	 * Failures are turned into Result.failure so onEach handles them in one place: only
	 * ServerResponseException passes its message to Error, and all others give Error(null).
	 */
	private fun loadCountries() {
		// Берём чистый Flow<Result>
		getCountriesUseCase.invoke()
			// Сначала шлём Loading в UI
			.onStart { _countries.emit(Resource.Loading()) }
			.flowOn(Dispatchers.IO)
			.catchWithLogging { error ->
				emit(Result.failure(error))
			}
			// Разбираем финальный результат
			.onEach { result ->
				result
					.onSuccess { countries ->
						_countries.emit(Resource.Success(countries.map { it.toItem() }))
					}
					.onFailure { error ->
						when (error) {
							is ServerResponseException ->
								_countries.emit(Resource.Error(error.message))

							else ->
								_countries.emit(Resource.Error(null))
						}
					}
			}
			// Запускаем всё в нужном scope
			.launchIn(viewModelScope)
	}
}
