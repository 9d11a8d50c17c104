/*
 * Loads contacts from the contacts repository in a suspend call. The IOException is declared for
 * Java callers and is not caught here.
 */
package com.fensalix.domain.usecases.messages

import com.fensalix.domain.models.ContactInfo
import com.fensalix.domain.repositories.ContactsRepository
import java.io.IOException

class GetContactsUseCase(private val contactsRepository: ContactsRepository) {

    @Throws(IOException::class)
    suspend operator fun invoke(): List<ContactInfo> {
        return contactsRepository.getContacts()
    }
}
