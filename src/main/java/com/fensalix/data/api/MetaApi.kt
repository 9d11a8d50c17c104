/*
 * Fetches meta info as a Response from the host-root path /app-api/v1/meta.
 */
package com.fensalix.data.api

import com.fensalix.data.models.responses.MetaInfoResponse
import retrofit2.Response
import retrofit2.http.GET

interface MetaApi {
    @GET("/app-api/v1/meta")
    suspend fun getMetaInfo(): Response<MetaInfoResponse>
}
