/*
 * Looks up a user's balance by id as a Flow of Result, and the daily history as Paging library
 * PagingData for paged lists.
 */
package com.fensalix.domain.repositories

import androidx.paging.PagingData

import com.fensalix.domain.models.Balance
import com.fensalix.domain.models.DailyBalanceInfo

import kotlinx.coroutines.flow.Flow

interface BalanceRepository {
    fun getBalance(userId: Int): Flow<Result<Balance>>
    fun getDailyBalance(userId: Int): Flow<PagingData<DailyBalanceInfo>>
}
