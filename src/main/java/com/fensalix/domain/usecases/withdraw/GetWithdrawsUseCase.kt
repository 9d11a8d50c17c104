/*
 * Exposes a user's paged withdrawal history by passing the user id straight to the repository,
 * which builds the paging stream.
 */
package com.fensalix.domain.usecases.withdraw

import androidx.paging.PagingData
import com.fensalix.domain.models.WithdrawInfo
import com.fensalix.domain.repositories.WithdrawRepository
import kotlinx.coroutines.flow.Flow

class GetWithdrawsUseCase(
    private val withdrawRepository: WithdrawRepository
) {
    operator fun invoke(userId: Int): Flow<PagingData<WithdrawInfo>> = withdrawRepository.getWithdraws(userId)
}
