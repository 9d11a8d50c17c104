/*
 * Narrows FieldValidator to String input, the type used for text fields.
 */
package com.fensalix.app.utils.validators

interface TextFieldValidator : FieldValidator<String>
