/*
 * Declares the Retrofit endpoints for sending a verification code and creating an auth token. Both
 * are suspend POSTs that return the raw Response, so callers must check the status themselves.
 */
package com.fensalix.data.api

import com.fensalix.data.models.requests.CreateTokenRequest
import com.fensalix.data.models.requests.SendVerificationCodeRequests
import com.fensalix.data.models.responses.CreateTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("app-api/v1/auth/send-verification-code")
    suspend fun sendVerificationCode(
        @Body requestBody: SendVerificationCodeRequests,
    ): Response<Any?>

    @POST("app-api/v1/auth/create-token")
    suspend fun createAuthToken(
        @Body requestBody: CreateTokenRequest,
    ): Response<CreateTokenResponse>
}
