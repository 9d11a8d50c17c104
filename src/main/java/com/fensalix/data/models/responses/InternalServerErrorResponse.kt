/*
 * Gson model for a server error body. The message is nullable, so callers must handle a missing or
 * null key.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class InternalServerErrorResponse(
    @SerializedName("message") val message: String?,
)
