/*
 * Unchecked exception; validationMessage doubles as the standard exception message.
 */
package com.fensalix.domain.models.errors

class AuthReferralScreenValidationException(val validationMessage: String):
    RuntimeException(validationMessage)
