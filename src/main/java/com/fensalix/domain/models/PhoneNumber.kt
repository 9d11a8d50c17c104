/*
 * Wraps a phone number string as an inline value class, without validation.
 */
package com.fensalix.domain.models

@JvmInline
value class PhoneNumber(val value: String)
