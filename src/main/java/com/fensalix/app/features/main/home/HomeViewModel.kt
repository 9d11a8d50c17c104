/*
 * Loads the SIM card list into a state flow the screen observes, and sends one-off navigation
 * events through a shared flow. Each fetch runs the use case on the IO dispatcher and sets
 * Loading, then Success or Error. A successful fetch also stores whether unused plugged-in cards
 * exist, and that flag decides where opening "add" leads. Creating the view model starts the first
 * fetch.
 */
package com.fensalix.app.features.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.usecases.simcards.GetSimCardsUseCase
import com.fensalix.domain.usecases.simcards.SetSimCardActiveUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getSimCardsUseCase: GetSimCardsUseCase,
    private val setSimCardActiveUseCase: SetSimCardActiveUseCase,
) : ViewModel() {

    /**
     * Set only by a successful fetch, so until one succeeds openAddSimCard leads to
     * NoAvailableSimCards.
     */
    private var hasUnusedPluggedInSimCards = false

    /**
     * There is no replay, so an event emitted while nothing collects is lost.
     */
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    private val _simCards = MutableStateFlow<Resource<List<SimCardItem>>>(Resource.Empty())
    val simCards: StateFlow<Resource<List<SimCardItem>>> = _simCards.asStateFlow()

    init {
        fetchSimCards()
    }

    /**
     * Each call starts a separate collection in viewModelScope, and earlier collections keep
     * running alongside it.
     */
    fun fetchSimCards() {
        getSimCardsUseCase()
            .flowOn(Dispatchers.IO)
            .catchWithLogging {
                emit(Result.failure(it))
            }.onStart {
                _simCards.value = Resource.Loading()
            }.onEach {
                // On failure, only a ServerResponseException supplies a message; any other error
                // gives Error(null).
                it.fold(onSuccess = {
                    hasUnusedPluggedInSimCards = it.hasUnusedPluggedInSimCards
                    val simCardItems = it.usedSimCards.map { simCardSummary ->
                        simCardSummary.toItem()
                    }

                    _simCards.value = Resource.Success(simCardItems)
                }, onFailure = {
                    val errorText = (it as? ServerResponseException)?.message
                    _simCards.value = Resource.Error(errorText)
                })
            }.launchIn(viewModelScope)
    }

    fun switchSimCardState(simCardId: String, isActive: Boolean) {
        viewModelScope.launch {
            // The list is reloaded once the server has answered, so the row is bound anew with the
            // server's state and the next switch sends the opposite of it.
            setSimCardActiveUseCase(simCardId, isActive).onEach { fetchSimCards() }.launchIn(viewModelScope)
        }
    }

    fun openAddSimCard() {
        viewModelScope.launch {
            // For example, if the last fetch reported unused plugged-in cards, this emits
            // AddSimCard; otherwise it emits NoAvailableSimCards.
            val nav: Navigation = if (hasUnusedPluggedInSimCards) {
                Navigation.AddSimCard
            } else {
                Navigation.NoAvailableSimCards
            }

            _navigation.emit(nav)
        }
    }

    fun openSimCardSettings(simCardId: String) {
        viewModelScope.launch {
            _navigation.emit(Navigation.SimCardSettings(simCardId))
        }
    }

    sealed class Navigation {
        data object AddSimCard : Navigation()
        data object NoAvailableSimCards : Navigation()
        class SimCardSettings(val simCardId: String) : Navigation()
    }
}
