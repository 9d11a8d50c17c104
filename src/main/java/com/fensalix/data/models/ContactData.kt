/*
 * A plain contact holder, copied field by field into the domain ContactInfo.
 */
package com.fensalix.data.models

import com.fensalix.domain.models.ContactInfo

data class ContactData(val name: String, val phoneNumber: String)

fun ContactData.toDomainModel() = ContactInfo(
    name = name,
    phoneNumber = phoneNumber
)
