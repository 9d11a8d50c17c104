/*
 * Lists a user's withdrawals as paged PagingData and submits a new withdrawal of a sum by payment
 * type, with the outcome given as Result.
 */
package com.fensalix.domain.repositories

import androidx.paging.PagingData

import com.fensalix.domain.models.PaymentType
import com.fensalix.domain.models.WithdrawInfo

import kotlinx.coroutines.flow.Flow

interface WithdrawRepository {
    fun getWithdraws(userId: Int): Flow<PagingData<WithdrawInfo>>
    fun sendWithdrawRequest(
        userId: Int,
        email: String,
        sum: Double,
        paymentType: PaymentType,
    ): Flow<Result<Unit>>
}
