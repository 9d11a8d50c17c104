/*
 * Declares the Retrofit endpoints for registering, confirming registration, logging in,
 * registering a device and fetching the current user. Every call is a suspend function that
 * returns a Retrofit Response. A non-2xx status therefore comes back as an unsuccessful response,
 * not an exception, and callers must inspect both the status and the body.
 */
package com.fensalix.data.api

import com.fensalix.data.models.requests.ConfirmRegistrationRequest
import com.fensalix.data.models.requests.GetCurrentUserInfoResponse
import com.fensalix.data.models.requests.LogInRequest
import com.fensalix.data.models.requests.RegisterDeviceRequest
import com.fensalix.data.models.requests.RegisterUserRequest
import com.fensalix.data.models.responses.ConfirmRegistrationResponse
import com.fensalix.data.models.responses.CreateTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthorizedUserAuthApi {
    @POST("app-api/v1/auth/confirm-registration")
    suspend fun confirmRegistration(
        @Body requestBody: ConfirmRegistrationRequest,
    ): Response<ConfirmRegistrationResponse>

    /**
     * registerUser and logInUser both answer with CreateTokenResponse, the same type
     * AuthApi.createAuthToken returns.
     */
    @POST("app-api/v1/auth/register")
    suspend fun registerUser(
        @Body requestBody: RegisterUserRequest,
    ): Response<CreateTokenResponse>


    @POST("app-api/v1/auth/login")
    suspend fun logInUser(
        @Body requestBody: LogInRequest,
    ): Response<CreateTokenResponse>

    /**
     * The user id is placed into the path, and the result body is typed Any?, so callers get no
     * structured payload from this call.
     */
    @POST("app-api/v1/users/{user_id}/devices")
    suspend fun registerDevice(
        @Path("user_id") userId: Int,
        @Body requestBody: RegisterDeviceRequest,
    ): Response<Any?>

    @GET("app-api/v1/users/current")
    suspend fun current(): Response<GetCurrentUserInfoResponse>
}
