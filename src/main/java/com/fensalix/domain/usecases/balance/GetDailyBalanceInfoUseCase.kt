/*
 * Returns a user's daily balance entries as a paged flow, passed straight from the balance
 * repository for paging consumers to load.
 */
package com.fensalix.domain.usecases.balance

import androidx.paging.PagingData
import com.fensalix.domain.models.DailyBalanceInfo
import com.fensalix.domain.repositories.BalanceRepository
import kotlinx.coroutines.flow.Flow

class GetDailyBalanceInfoUseCase(private val balanceRepository: BalanceRepository) {
    operator fun invoke(userId: Int): Flow<PagingData<DailyBalanceInfo>> = balanceRepository.getDailyBalance(userId)
}
