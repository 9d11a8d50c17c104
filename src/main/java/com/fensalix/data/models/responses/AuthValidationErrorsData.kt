/*
 * Holds every message the server sends back for the "phone_number" field.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class AuthValidationErrorsData(
    @SerializedName("phone_number") val phoneNumberError: List<String>
)
