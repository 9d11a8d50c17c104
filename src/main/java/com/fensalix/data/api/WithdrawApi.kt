/*
 * Lists a user's withdraw requests page by page and submits new ones. getWithdraws returns the
 * body directly, so a non-2xx status throws an HttpException. sendWithdrawRequest instead hands
 * back a Response that the caller must check.
 */
package com.fensalix.data.api

import com.fensalix.data.models.requests.SendWithdrawRequest
import com.fensalix.data.models.responses.WithdrawResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WithdrawApi {
    @GET("app-api/v1/users/{user_id}/withdraw-requests")
    suspend fun getWithdraws(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): WithdrawResponse

    @POST("app-api/v1/users/{user_id}/withdraw-requests")
    suspend fun sendWithdrawRequest(
        @Path("user_id") userId: Int,
        @Body sendWithdrawRequest: SendWithdrawRequest
    ): Response<Unit>
}
