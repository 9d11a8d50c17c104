/*
 * Registration validation messages for each field, parsed by Gson; a list stays null when its key
 * is absent.
 */
package com.fensalix.data.models.responses

import com.google.gson.annotations.SerializedName

data class RegisterUserErrorValidationResponseData(
    @SerializedName("email")
    val email: List<String>?,
    @SerializedName("password")
    val password: List<String>?
)
