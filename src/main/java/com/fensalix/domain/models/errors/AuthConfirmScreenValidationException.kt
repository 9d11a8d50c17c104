/*
 * Unchecked exception whose validationMessage is also its standard message.
 */
package com.fensalix.domain.models.errors

class AuthConfirmScreenValidationException(val validationMessage: String) :
    RuntimeException(validationMessage)
