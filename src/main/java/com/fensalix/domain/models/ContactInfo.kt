/*
 * Pairs a contact name with a phone number, both plain strings.
 */
package com.fensalix.domain.models

data class ContactInfo(
    val name: String,
    val phoneNumber: String
)
