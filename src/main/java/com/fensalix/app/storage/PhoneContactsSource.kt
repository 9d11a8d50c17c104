package com.fensalix.app.storage

import android.content.Context
import android.provider.ContactsContract
import com.fensalix.data.models.ContactData
import com.fensalix.data.sources.ContactsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The phone numbers of the phone's contacts, one entry per number. Needs READ_CONTACTS.
 */
class PhoneContactsSource(private val context: Context) : ContactsSource {

    @Throws(IOException::class)
    override suspend fun getContacts(): List<ContactData> = withContext(Dispatchers.IO) {
        val contacts = mutableListOf<ContactData>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            ),
            null,
            null,
            null
        )?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (cursor.moveToNext()) {
                contacts.add(
                    ContactData(
                        name = cursor.getString(nameIndex).orEmpty(),
                        phoneNumber = cursor.getString(numberIndex).orEmpty(),
                    )
                )
            }
        }
        contacts
    }
}
