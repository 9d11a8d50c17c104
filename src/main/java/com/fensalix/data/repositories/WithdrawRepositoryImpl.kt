package com.fensalix.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fensalix.data.api.WithdrawApi
import com.fensalix.data.models.requests.SendWithdrawRequest
import com.fensalix.data.models.requests.WithdrawSystemData
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.WithdrawValidationErrorResponse
import com.fensalix.data.paging.WithdrawPagingSource
import com.fensalix.data.utils.HTTP_UNPROCESSABLE_ENTITY
import com.fensalix.domain.models.PaymentType
import com.fensalix.domain.models.WithdrawInfo
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.models.errors.WithdrawUnprocessableContentException
import com.fensalix.domain.repositories.WithdrawRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Converter

class WithdrawRepositoryImpl(
    private val api: WithdrawApi,
    private val validationErrorResponseConverter: Converter<ResponseBody, *>,
    private val errorResponseConverter: Converter<ResponseBody, *>,
) : WithdrawRepository {

    override fun getWithdraws(userId: Int): Flow<PagingData<WithdrawInfo>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false, maxSize = MAX_SIZE),
        initialKey = null,
        pagingSourceFactory = { WithdrawPagingSource(api, userId) }
    ).flow

    /**
     * A 422 reply becomes WithdrawUnprocessableContentException with the first message for the
     * sum and for the e-mail, any other failure a ServerResponseException.
     */
    override fun sendWithdrawRequest(
        userId: Int,
        email: String,
        sum: Double,
        paymentType: PaymentType
    ): Flow<Result<Unit>> = flow {
        val systemType = when (paymentType) {
            PaymentType.PayPal -> "paypal"
        }
        val request = SendWithdrawRequest(systemType, sum, WithdrawSystemData(email))
        val response = api.sendWithdrawRequest(userId, request)
        emit(
            when {
                response.isSuccessful -> Result.success(Unit)
                response.code() == HTTP_UNPROCESSABLE_ENTITY -> {
                    val responseError = response.errorBody()
                        ?.let { validationErrorResponseConverter.convert(it) as? WithdrawValidationErrorResponse }
                    if (responseError != null)
                        Result.failure(
                            WithdrawUnprocessableContentException(
                                responseError.errors.sum?.firstOrNull(),
                                responseError.errors.systemDataEmail?.firstOrNull()
                            )
                        )
                    else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    val responseError = response.errorBody()
                        ?.let { errorResponseConverter.convert(it) as? InternalServerErrorResponse }
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    companion object {
        private const val MAX_SIZE = 100
        private const val PAGE_SIZE = 15
    }
}
