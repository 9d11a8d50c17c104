/*
 * Unchecked exception whose validationMessage is passed on as its message.
 */
package com.fensalix.domain.models.errors

class AuthScreenValidationException(val validationMessage: String): RuntimeException(validationMessage)
