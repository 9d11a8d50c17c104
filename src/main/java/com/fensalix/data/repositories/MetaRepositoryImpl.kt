/*
 * Refreshes cached app settings from the meta endpoint: on success it stores the fetch time and
 * three links, and otherwise leaves the settings as they were.
 */
package com.fensalix.data.repositories

import com.fensalix.data.api.MetaApi
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.MetaRepository

class MetaRepositoryImpl(
    private val metaApi: MetaApi,
    private val appSettings: AppSettingsRepository
) : MetaRepository {

    override suspend fun getMetaInfo() {
        // runCatching turns an exception thrown by the call into null, so the ?. skips flatMap and
        // no setting is written.
        runCatching { metaApi.getMetaInfo() }.getOrNull()
            ?.flatMap(
                onSuccess = {
                    appSettings.referralInfoFetchTime = System.currentTimeMillis()
                    appSettings.resetPasswordLink = it.data.resetPasswordLink
                    appSettings.privacyLink = it.data.privacyLink
                    appSettings.termsLink = it.data.termsLink
                },
                // Server errors are ignored; stored settings stay unchanged.
                onFailure = {}
            )
    }
}
