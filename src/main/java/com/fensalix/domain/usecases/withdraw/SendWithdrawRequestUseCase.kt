/*
 * Submits a withdrawal for the user id read from the token store on each call; the repository
 * receives the caller's payment type last, after email and amount.
 */
package com.fensalix.domain.usecases.withdraw

import com.fensalix.domain.models.PaymentType
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.repositories.WithdrawRepository
import kotlinx.coroutines.flow.Flow

class SendWithdrawRequestUseCase(
    private val withdrawRepository: WithdrawRepository,
    private val tokenStore: TokenStore
) {
    operator fun invoke(
        paymentType: PaymentType,
        email: String,
        value: Double
    ): Flow<Result<Unit>> = withdrawRepository.sendWithdrawRequest(
        tokenStore.userId,
        email,
        value,
        paymentType)
}
