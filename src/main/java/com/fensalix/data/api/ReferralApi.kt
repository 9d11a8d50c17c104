/*
 * Reads referral data for a user by id. Both calls return Retrofit Responses, and their leading
 * slashes resolve the paths from the host root rather than the base URL's path.
 */
package com.fensalix.data.api

import com.fensalix.data.models.responses.InvitedUsersResponse
import com.fensalix.data.models.responses.MetaInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ReferralApi {
    @GET("/app-api/v1/users/{user_id}/referral-info")
    suspend fun getInvitedUsers(@Path("user_id") userId: Int): Response<InvitedUsersResponse>

    /**
     * Same endpoint and response type as MetaApi.getMetaInfo.
     */
    @GET("/app-api/v1/meta")
    suspend fun getReferralInfo(): Response<MetaInfoResponse>
}
