/*
 * Keeps the dashboard's balance as a Resource in a StateFlow and sends one-shot navigation events
 * through a SharedFlow. Construction starts a load for the stored user id, which moves the state
 * from Empty to Loading, then to Success or Error. checkAuth, logout and openSupport only emit
 * navigation events for the screen to collect.
 */
package com.fensalix.app.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.Balance
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.balance.GetBalanceInfoUseCase
import com.fensalix.domain.usecases.logout.LogoutUseCase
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

class DashboardViewModel(
    private val tokenStore: TokenStore,
    private val getBalanceInfoUseCase: GetBalanceInfoUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val appSettings: AppSettingsRepository
) : ViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _navigation = MutableSharedFlow<Navigation>()
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    private val _balance = MutableStateFlow<Resource<Balance>>(Resource.Empty())
    val balance: StateFlow<Resource<Balance>> = _balance.asStateFlow()

    init {
        loadBalanceInfo()
    }

    /**
     * Each call launches its own collection; flowOn runs the use case flow and the Loading
     * emission on IO.
     */
    fun loadBalanceInfo() {
        getBalanceInfoUseCase(tokenStore.userId)
            .onStart { _balance.emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging {
                // A thrown error is re-emitted as a failed Result so onEach reports it like any
                // other failure.
                emit(Result.failure(it))
            }
            .onEach { result ->
                result
                    .onSuccess { _balance.emit(Resource.Success(it)) }
                    .onFailure {
                        // Only server errors expose their message; for example, any other
                        // exception gives Resource.Error(null).
                        val message = if (it is ServerResponseException) it.message else null
                        _balance.emit(Resource.Error(message))
                    }
            }
            .launchIn(viewModelScope)
    }

    fun checkAuth() {
        // A null token counts as signed out; with a token present nothing is emitted.
        if (tokenStore.token == null) viewModelScope.launch {
            _navigation.emit(Navigation.Logout)
        }
    }

    fun logout() {
        logoutUseCase()
        viewModelScope.launch {
            _navigation.emit(Navigation.Logout)
        }
    }

    fun openSupport() {
        viewModelScope.launch {
            // An empty link becomes null, so no Support event is sent.
            appSettings.supportLink.ifEmpty { null }?.let {
                _navigation.emit(Navigation.Support(it))
            }
        }
    }

    sealed class Navigation {
        data object Logout : Navigation()
        class Support(val link: String) : Navigation()
    }
}
