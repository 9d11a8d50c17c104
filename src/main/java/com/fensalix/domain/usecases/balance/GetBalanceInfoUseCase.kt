/*
 * Returns a user's balance as a flow of results, passed unchanged from the balance repository.
 */
package com.fensalix.domain.usecases.balance

import com.fensalix.domain.models.Balance
import com.fensalix.domain.repositories.BalanceRepository
import kotlinx.coroutines.flow.Flow

class GetBalanceInfoUseCase(private val repo: BalanceRepository) {
    operator fun invoke(userId: Int): Flow<Result<Balance>> = repo.getBalance(userId)
}
