/*
 * Implements the SIM card repository by joining a local source of plugged-in SIM cards with remote
 * calls through SimCardsApi. Each remote operation is a cold flow that makes its API call only
 * when collected, picks a success or failure branch through flatMap, and emits one Result. Every
 * failure branch goes through asErrorResult, which turns the error body into a
 * ServerResponseException. Nothing is cached, so collecting a flow again repeats the request.
 */
package com.fensalix.data.repositories

import com.fensalix.data.api.SimCardsApi
import com.fensalix.data.models.requests.SetSimCardActiveRequest
import com.fensalix.data.models.requests.toDataModel
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.toDomainModel
import com.fensalix.data.sources.SimCardsSource
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.models.simcards.SimCardSummary
import com.fensalix.domain.repositories.SimCardsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response

class SimCardsRepositoryImpl(
    private val physicalSimCardsSource: SimCardsSource,
    private val simCardsApi: SimCardsApi,
    private val errorResponseConverter: Converter<ResponseBody, *>,
) : SimCardsRepository {

    /**
     * Read straight from the source with no network call and no flow, unlike the other operations.
     */
    override fun getPluggedInSimCards(): List<PhysicalSimCard> {
        return physicalSimCardsSource.simCards
    }

    override fun addSimCard(deviceId: String, simCardSettings: SimCardSettings): Flow<Result<Unit>> = flow {
        val response = simCardsApi.addSimCard(deviceId, simCardSettings.toDataModel())

        // The success body is ignored; callers only learn that the add went through.
        val result = response.flatMap(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                response.asErrorResult()
            },
        )

        emit(result)
    }

    override fun getSimCards(deviceId: String): Flow<Result<List<SimCardSummary>>> = flow {
        val response = simCardsApi.getSimCards(deviceId)

        val result = response.flatMap(
            onSuccess = { data ->
                Result.success(data.simCards.map { simCard -> simCard.toDomainModel() })
            },
            onFailure = {
                response.asErrorResult()
            },
        )

        emit(result)
    }

    override fun getSimCard(deviceId: String, simCardId: String): Flow<Result<SimCardSettings>> = flow {
        val response = simCardsApi.getSimCard(deviceId, simCardId)

        val result = response.flatMap(
            onSuccess = { data ->
                Result.success(data.toDomainModel())
            },
            onFailure = {
                response.asErrorResult()
            }
        )

        emit(result)
    }

    override fun deleteSimCard(deviceId: String, simCardId: String): Flow<Result<Unit>> = flow {
        val response = simCardsApi.deleteSimCard(deviceId, simCardId)

        val result = response.flatMap(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                response.asErrorResult<Unit>()
            },
        )

        emit(result)
    }

    override fun updateSimCard(deviceId: String, simCardSettings: SimCardSettings): Flow<Result<Unit>> = flow {
        // The card id comes from the settings themselves, so the path and the body describe the
        // same card.
        val response = simCardsApi.updateSimCard(deviceId, simCardSettings.id, simCardSettings.toDataModel())

        val result = response.flatMap(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                response.asErrorResult<Unit>()
            },
        )

        emit(result)
    }

    override fun setSimCardActive(
        deviceId: String,
        simCardId: String,
        isActive: Boolean
    ): Flow<Result<Unit>> = flow {
        // The card id is sent both in the request body and in the path.
        val request = SetSimCardActiveRequest(simCardId, isActive)

        val response = simCardsApi.setSimCardActive(deviceId, simCardId, request)

        val result = response.flatMap(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                response.asErrorResult<Unit>()
            },
        )

        emit(result)
    }

    /**
     * Generic in T so one helper serves every flow's result type, since a failure carries no T
     * value. If there is no error body, or the converter returns something other than
     * InternalServerErrorResponse, the as? cast yields null and the exception gets a null message.
     */
    private fun <T> Response<*>.asErrorResult(): Result<T> {
        val errorResponse = errorBody()
            ?.let {
                errorResponseConverter.convert(it) as? InternalServerErrorResponse
            }
        return Result.failure(ServerResponseException(errorResponse?.message))
    }

}
