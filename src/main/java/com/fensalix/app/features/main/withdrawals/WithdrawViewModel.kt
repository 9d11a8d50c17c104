/*
 * Loads the current user's withdrawals as paged data when the ViewModel is created and publishes
 * them as display models through a Resource state flow. Loading is emitted first, and an upstream
 * exception becomes Error with no message. Otherwise each PagingData is cached in viewModelScope,
 * mapped to WithdrawalInfoUi and wrapped in Success.
 */
package com.fensalix.app.features.main.withdrawals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.withdraw.GetWithdrawsUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class WithdrawViewModel(
    private val tokenStore: TokenStore,
    private val getWithdrawsUseCase: GetWithdrawsUseCase
) : ViewModel() {
    private val _withdrawInfo = MutableStateFlow<Resource<PagingData<WithdrawalInfoUi>>>(
        Resource.Empty()
    )
    val withdraw = _withdrawInfo.asStateFlow()

    init {
        getWithdraws()
    }

    private fun getWithdraws() {
        // One formatter is shared by every mapped item. The quoted 'at' is literal text, and HH is
        // a 24-hour clock.
        val formatter = SimpleDateFormat("dd.MM.yyyy' at 'HH:mm", Locale.getDefault())
        // The user id is read from tokenStore once, when the flow is built, so a later change of
        // user does not reach this request.
        getWithdrawsUseCase(tokenStore.userId)
            .onStart { _withdrawInfo.emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { _withdrawInfo.emit(Resource.Error(null)) }
            .cachedIn(viewModelScope)
            .onEach {
                // The mapping comes after cachedIn, so the cache holds domain items and each page
                // is converted lazily as it is collected.
                _withdrawInfo.emit(
                    Resource.Success(it.map { info -> info.toWithdrawalInfoUi(formatter) })
                )
            }
            .launchIn(viewModelScope)
    }
}
