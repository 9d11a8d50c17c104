/*
 * Unchecked exception holding a RegisterUserErrorInfo; only its emailMessageError becomes the
 * standard message.
 */
package com.fensalix.domain.models.errors

import com.fensalix.domain.models.RegisterUserErrorInfo

class RegisterUserScreenValidationException(val validationMessage: RegisterUserErrorInfo) : RuntimeException(validationMessage.emailMessageError)
