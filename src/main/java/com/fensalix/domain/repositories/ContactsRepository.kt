/*
 * Loads contacts with a suspending call; failures come as IOException, not Result.
 */
package com.fensalix.domain.repositories

import com.fensalix.domain.models.ContactInfo

import java.io.IOException

interface ContactsRepository {
    @Throws(IOException::class)
    suspend fun getContacts(): List<ContactInfo>
}
