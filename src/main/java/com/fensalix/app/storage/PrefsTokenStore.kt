package com.fensalix.app.storage

import android.content.SharedPreferences
import com.fensalix.domain.repositories.TokenStore

class PrefsTokenStore(private val prefs: SharedPreferences) : TokenStore {

    override val userId: Int
        get() = prefs.getInt(KEY_USER_ID, 0)

    override val token: String?
        get() = prefs.getString(KEY_TOKEN, null)

    override fun saveUserId(userId: Int) {
        prefs.edit().putInt(KEY_USER_ID, userId).apply()
    }

    override fun saveToken(token: String?) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    override fun clearToken() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_TOKEN = "token"
    }
}
