/*
 * Exposes the user's balance as a one-shot Result flow and their daily balance history as paged
 * data; both come from the same API, with the user id passed straight through.
 */
package com.fensalix.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.models.toBalance
import com.fensalix.data.paging.DailyBalancePagingSource
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.models.Balance
import com.fensalix.domain.models.DailyBalanceInfo
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.BalanceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BalanceRepositoryImpl(
    private val api: BalanceApi
) : BalanceRepository {

    /**
     * This is a cold flow: each collection makes a new API call and emits exactly one Result,
     * including on failure.
     */
    override fun getBalance(userId: Int): Flow<Result<Balance>> = flow<Result<Balance>> {
        emit(api.getBalance(userId).flatMap(
            onSuccess = { Result.success(it.data.toBalance()) },
            onFailure = { Result.failure(ServerResponseException(it)) }
        ))
    }

    /**
     * Paging's default prefetch distance equals pageSize, so maxSize 100 clears the required
     * minimum of 15 + 2×15 = 45 and keeps about six pages before older ones are dropped.
     */
    override fun getDailyBalance(userId: Int): Flow<PagingData<DailyBalanceInfo>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false, maxSize = MAX_SIZE),
        initialKey = null,
        pagingSourceFactory = { DailyBalancePagingSource(api, userId) }
    ).flow

    companion object {
        private const val MAX_SIZE = 100
        private const val PAGE_SIZE = 15
    }
}
