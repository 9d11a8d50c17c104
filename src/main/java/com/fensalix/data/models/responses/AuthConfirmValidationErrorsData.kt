/*
 * Holds every message the server sends back for the "verification_code" field.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthConfirmValidationErrorsData(
    @SerializedName("verification_code") val verificationCode: List<String>
)
