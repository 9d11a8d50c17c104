/*
 * Backs the SIM card settings screen. On creation it combines the country list with the lookup for
 * the SIM card id taken from saved state. It fills loading, settings, the current card and
 * destinations, and sends any failure to errorAndClose. deleteSimCard and updateSimCard return
 * cold flows that call their use cases only when collected. updateSimCard relies on currentSimCard
 * being set by that initial load.
 */
package com.fensalix.app.features.simcard.simcardsettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fensalix.app.features.simcard.fragments.BaseSimCardViewModel
import com.fensalix.app.features.simcard.models.flatMapToDomainModel
import com.fensalix.app.features.simcard.models.mapToUiModel
import com.fensalix.app.features.simcard.models.toItem
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.usecases.countries.GetCountriesUseCase
import com.fensalix.domain.usecases.simcards.DeleteSimCardUseCase
import com.fensalix.domain.usecases.simcards.GetSimCardUseCase
import com.fensalix.domain.usecases.simcards.UpdateSimCardUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SimCardSettingsViewModel(
    private val deleteSimCardUseCase: DeleteSimCardUseCase,
    private val updateSimCardUseCase: UpdateSimCardUseCase,
    getSimCardUseCase: GetSimCardUseCase,
    getCountriesUseCase: GetCountriesUseCase,
    handle: SavedStateHandle
) : BaseSimCardViewModel(getCountriesUseCase) {

    /**
     * Used for the initial lookup and for deletion; updateSimCard takes its id from currentSimCard
     * instead.
     */
    private val simCardId = SimCardSettingsFragmentArgs.fromSavedStateHandle(handle).simCardId

    enum class Navigation {
        Back
    }

    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    /**
     * Starts true so the screen shows loading until combine produces its first pair of results.
     */
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _settings = MutableStateFlow<SimCardSettings?>(null)
    val settings: StateFlow<SimCardSettings?> = _settings.asStateFlow()

    private val _errorAndClose = MutableSharedFlow<Throwable>()
    val errorAndClose: SharedFlow<Throwable> = _errorAndClose.asSharedFlow()

    init {
        // Only the SIM card flow is moved to IO; combine waits for one value from each source,
        // then reruns whenever either emits again.
        val getSimCardResult = getSimCardUseCase(simCardId).flowOn(Dispatchers.IO)
        getCountriesUseCase()
            .combine(getSimCardResult) { countriesResult, simCardResult ->
                _loading.value = false
                if (simCardResult.isSuccess) {
                    val simCardInfo = simCardResult.getOrThrow()
                    _settings.value = simCardInfo.settings
                    _currentSimCard.value = simCardInfo.simCard.toItem()
                    // Destinations update only when both lookups succeed; a countries failure
                    // still leaves settings and the current card set.
                    if (countriesResult.isSuccess) {
                        val countries = countriesResult.getOrThrow()
                        _destinations.value = simCardInfo.settings.destinations.mapToUiModel(countries)
                    }
                }
                // If both lookups fail, errorAndClose receives two throwables, SIM card error
                // first.
                simCardResult.exceptionOrNull()?.let { _errorAndClose.emit(it) }
                countriesResult.exceptionOrNull()?.let { _errorAndClose.emit(it) }
                countriesResult
            }
            .catchWithLogging { error -> _errorAndClose.emit(error) }
            .launchIn(viewModelScope)
    }

    /**
     * Each result becomes its success flag, so collectors get true or false; an exception caught
     * upstream is turned into a failure and reaches them as false.
     */
    fun deleteSimCard(): Flow<Boolean> =
        deleteSimCardUseCase(simCardId).flowOn(Dispatchers.IO)
            .catchWithLogging { emit(Result.failure(it)) }
            .transformLatest { emitAll(flowOf(it.isSuccess)) }

    fun updateSimCard(
        dailySmsLimit: Int,
        sendMessagesToContacts: Boolean,
        sendMessagesInRoaming: Boolean
    ): Flow<Result<Unit>> {
        // With no loaded card or an invalid form, the returned flow completes without emitting
        // anything.
        val simCard = currentSimCard.value ?: return flowOf()
        if (!isFormValid.value) return flowOf()
        // Destinations come from the current UI list, and each item may expand into several domain
        // entries.
        return updateSimCardUseCase(
            SimCardSettings(
                simCard.simCardId,
                dailySmsLimit,
                false,
                sendMessagesToContacts,
                sendMessagesInRoaming,
                destinations.value.flatMap { it.flatMapToDomainModel() }
            )
        ).flowOn(Dispatchers.IO)
    }

    fun goBack() {
        // The navigation flow has no replay, so Back is dropped if no collector is active when it
        // is emitted.
        viewModelScope.launch { _navigation.emit(Navigation.Back) }
    }
}
