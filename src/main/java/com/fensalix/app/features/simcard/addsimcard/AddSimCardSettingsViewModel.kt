/*
 * Backs the add-SIM-card screen. On creation it loads the device's physical SIM cards, drops those
 * already in use and exposes the rest as a StateFlow. One-shot navigation events go out through a
 * SharedFlow. The selected card, form validity and destinations come from the base class.
 * setSimCard must therefore run before complete, which builds SimCardSettings for the add use
 * case.
 */
package com.fensalix.app.features.simcard.addsimcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fensalix.app.features.simcard.fragments.BaseSimCardViewModel
import com.fensalix.app.features.simcard.models.SimpleSimCardItem
import com.fensalix.app.features.simcard.models.flatMapToDomainModel
import com.fensalix.app.utils.Resource
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.usecases.countries.GetCountriesUseCase
import com.fensalix.domain.usecases.simcards.AddSimCardUseCase
import com.fensalix.domain.usecases.simcards.GetPhysicalSimCardsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AddSimCardSettingsViewModel(
    private val addSimCardUseCase: AddSimCardUseCase,
    private val getPhysicalSimCardsUseCase: GetPhysicalSimCardsUseCase,
    getCountriesUseCase: GetCountriesUseCase,
    savedStateHandle: SavedStateHandle
) : BaseSimCardViewModel(getCountriesUseCase) {

    /**
     * Carries the IDs of SIM cards already in use, which loadSimCards filters out of the device
     * list.
     */
    private val args = AddSimCardSettingsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Has no replay, so an event emitted while nothing collects is lost. emit may suspend, so each
     * emit runs in a launched coroutine.
     */
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    /**
     * Unused sim cards
     */
    private val _simCards = MutableStateFlow<Resource<List<PhysicalSimCard>>>(Resource.Empty())
    val simCards: StateFlow<Resource<List<PhysicalSimCard>>> = _simCards.asStateFlow()

    init {
        loadSimCards()
    }

    /**
     * Returns a cold flow: nothing is added until the caller collects it, and the use case then
     * runs on Dispatchers.IO. With no selected card or an invalid form the flow is empty and
     * completes with no result.
     */
    fun complete(dailySmsLimit: Int, sendMessagesToContacts: Boolean, sendMessagesInRoaming: Boolean): Flow<Result<Unit>> {
        val simCard = currentSimCard.value ?: return emptyFlow()
        if (isFormValid.value) {
            val settings = SimCardSettings(
                simCard.simCardId,
                dailySmsLimit,
                false,
                sendMessagesToContacts,
                sendMessagesInRoaming,
                destinations.value.flatMap { it.flatMapToDomainModel() }
            )
            return addSimCardUseCase.invoke(settings).flowOn(Dispatchers.IO)
        }
        return emptyFlow()
    }

    private fun loadSimCards() {
        viewModelScope.launch {
            // For example, device cards with ICCIDs A and B and used IDs [A] give Success([B]).
            // The state stays Empty until this finishes.
            val simCards = getPhysicalSimCardsUseCase.invoke()
                .filter { !args.usedSimCards.simCardIds.contains(it.iccId) }
            _simCards.emit(Resource.Success(simCards))
        }
    }

    fun setSimCard(simCard: SimpleSimCardItem) {
        _currentSimCard.value = simCard
    }

    fun chooseSimCard() {
        viewModelScope.launch {
            _navigation.emit(Navigation.ChooseSimCard)
        }
    }

    fun goBack() {
        viewModelScope.launch {
            _navigation.emit(Navigation.Back)
        }
    }

    enum class Navigation {
        Back, ChooseSimCard
    }
}
