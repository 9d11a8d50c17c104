/*
 * Holds optional sum and email messages; the standard message joins both with a space, a null one
 * rendered as "null".
 */
package com.fensalix.domain.models.errors

class WithdrawUnprocessableContentException(val sumValidationMessage: String?, val emailValidationMessage: String?): RuntimeException("$sumValidationMessage $emailValidationMessage")
