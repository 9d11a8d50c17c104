/*
 * Accepts strings made only of a plus sign followed by digits, with more than seven characters in
 * all.
 */
package com.fensalix.app.utils.validators

class PhoneNumberFieldValidator : TextFieldValidator {
    companion object {
        private val PhoneNumberRegex = "\\+[0-9]+".toRegex()
        private const val MIN_PHONE_NUMBER_LENGTH = 7
    }

    /**
     * The plus counts toward length: '+1234567' (eight characters) passes, while '+123456' (seven)
     * fails.
     */
    override fun validate(data: String): Boolean =
        data.length > MIN_PHONE_NUMBER_LENGTH && data.matches(PhoneNumberRegex)
}
