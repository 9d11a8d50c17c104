package com.fensalix.data.sources

import com.fensalix.data.models.ContactData

import java.io.IOException

interface ContactsSource {
    @Throws(IOException::class)
    suspend fun getContacts(): List<ContactData>
}
