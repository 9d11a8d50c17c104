package com.fensalix.data.models

/**
 * Has no serialized names, so its field names are used as they stand if it is ever serialized.
 */
data class ContactData(val name: String, val phoneNumber: String)
