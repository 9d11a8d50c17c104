/*
 * Carries separate email and password error messages from a registration attempt.
 */
package com.fensalix.domain.models

data class RegisterUserErrorInfo(
    val emailMessageError: String,
    val passwordMessageError: String
)
