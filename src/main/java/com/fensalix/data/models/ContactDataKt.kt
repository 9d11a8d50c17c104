package com.fensalix.data.models

import com.fensalix.domain.models.ContactInfo

/**
 * A field-for-field copy into ContactInfo.
 */
fun ContactData.toDomainModel() = ContactInfo(
    name = name,
    phoneNumber = phoneNumber
)
