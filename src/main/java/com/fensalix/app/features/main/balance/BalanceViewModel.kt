/*
 * Loads the current user's daily balance entries as a paged list, inserts date header items, and
 * exposes the result as a state flow wrapped in a Resource. Loading starts once, from the
 * constructor. The state moves from Empty to Loading, then to Success for each paging emission. If
 * the upstream flow fails, the catch handler emits Error instead. Paging data is cached in
 * viewModelScope.
 */
package com.fensalix.app.features.main.balance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.usecases.balance.GetDailyBalanceInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BalanceViewModel(
    private val tokenStore: TokenStore,
    private val getDailyBalanceInfoUseCase: GetDailyBalanceInfoUseCase
) : ViewModel() {

    /**
     * Holds Empty until the flow starts and its onStart emits Loading.
     */
    private val _dailyBalance = MutableStateFlow<Resource<PagingData<Any>>>(Resource.Empty())
    val dailyBalance: StateFlow<Resource<PagingData<Any>>> = _dailyBalance.asStateFlow()

    init {
        loadDailyBalance()
    }

    private fun loadDailyBalance() {
        // Everything above flowOn runs on Dispatchers.IO, including the onStart emission. The
        // separator mapping and caching run below it, in viewModelScope.
        getDailyBalanceInfoUseCase(tokenStore.userId)
            .onStart { _dailyBalance.emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { _ ->
                _dailyBalance.emit(Resource.Error(null))
            }
            .map {
                // Insert a date header before the first item and wherever the date changes
                it.insertSeparators { before, after ->
                    when {
                        // A null before means the start of the list, so the header takes the first
                        // item's date. For items dated A, A, B, the result is DateItem(A), A, A,
                        // DateItem(B), B.
                        before == null -> DateItem(after?.date.orEmpty())
                        // No header is added after the last item.
                        after == null -> null
                        before.date != after.date -> DateItem(after.date)
                        else -> null
                    }
                }
            }
            // Cached with its headers, so a recreated view collects the same list again
            .cachedIn(viewModelScope)
            .onEach { _dailyBalance.emit(Resource.Success(it)) }
            .launchIn(viewModelScope)
    }
}
