/*
 * Reads contacts from the source and converts each one to its domain model, keeping their order
 * and count.
 */
package com.fensalix.data.repositories

import com.fensalix.data.models.toDomainModel
import com.fensalix.data.sources.ContactsSource
import com.fensalix.domain.models.ContactInfo
import com.fensalix.domain.repositories.ContactsRepository
import java.io.IOException

class ContactsRepositoryImpl(private val contactsSource: ContactsSource) : ContactsRepository {

    @Throws(IOException::class)
    override suspend fun getContacts(): List<ContactInfo> {
        // Nothing is caught here, so an IOException from the source reaches the caller.
        return contactsSource.getContacts()
            .map { it.toDomainModel() }
    }
}
