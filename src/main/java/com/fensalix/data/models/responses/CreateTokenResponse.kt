package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * token may be missing from a reply; the repositories treat that as a failure.
 */
data class CreateTokenResponse(
    @SerializedName("token") val token: String?,
)
