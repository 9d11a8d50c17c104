/*
 * Fetches a user's balance and their paged daily balance history. getDailyBalance returns the body
 * directly, so Retrofit throws an HttpException on a non-2xx status instead of handing back a
 * Response.
 */
package com.fensalix.data.api

import com.fensalix.data.models.responses.BalanceResponse
import com.fensalix.data.models.responses.DailyBalanceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BalanceApi {
    @GET("/app-api/v1/users/{user_id}/balance")
    suspend fun getBalance(@Path("user_id") userId: Int): Response<BalanceResponse>

    @GET("/app-api/v1/users/{user_id}/daily-balance-history")
    suspend fun getDailyBalance(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): DailyBalanceResponse
}
