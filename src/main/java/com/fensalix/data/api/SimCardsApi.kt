/*
 * Manages the SIM cards attached to a device: it reads one card or all of them, adds, updates,
 * toggles the active state and deletes. Device and card ids are strings substituted into the path.
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path. Mutating
 * calls return Response<Unit>, so success can only be read from the status.
 */
package com.fensalix.data.api

import com.fensalix.data.models.requests.AddSimCardRequest
import com.fensalix.data.models.requests.SetSimCardActiveRequest
import com.fensalix.data.models.responses.GetSimCardResponse
import com.fensalix.data.models.responses.GetSimCardsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SimCardsApi {
    @GET("app-api/v1/devices/{device_id}/sim-cards/{simcard_id}")
    suspend fun getSimCard(
        @Path("device_id") deviceId: String,
        @Path("simcard_id") simCardId: String
    ): Response<GetSimCardResponse>

    @GET("app-api/v1/devices/{device_id}/sim-cards")
    suspend fun getSimCards(@Path("device_id") deviceId: String): Response<GetSimCardsResponse>

    /**
     * setSimCardActive and updateSimCard use the same PATCH path and differ only in the body they
     * send.
     */
    @PATCH("app-api/v1/devices/{device_id}/sim-cards/{simcard_id}")
    suspend fun setSimCardActive(
        @Path("device_id") deviceId: String,
        @Path("simcard_id") simCardId: String,
        @Body setSimCardActiveRequest: SetSimCardActiveRequest
    ): Response<Unit>

    @DELETE("app-api/v1/devices/{device_id}/sim-cards/{simcard_id}")
    suspend fun deleteSimCard(
        @Path("device_id") deviceId: String,
        @Path("simcard_id") simCardId: String
    ): Response<Unit>

    @POST("app-api/v1/devices/{device_id}/sim-cards")
    suspend fun addSimCard(
        @Path("device_id") deviceId: String,
        @Body addSimCardRequest: AddSimCardRequest
    ): Response<Unit>

    /**
     * Reuses AddSimCardRequest as the update body.
     */
    @PATCH("app-api/v1/devices/{device_id}/sim-cards/{simcard_id}")
    suspend fun updateSimCard(
        @Path("device_id") deviceId: String,
        @Path("simcard_id") simCardId: String,
        @Body updateSimCardRequest: AddSimCardRequest
    ): Response<Unit>
}
