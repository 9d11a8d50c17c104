/*
 * FakeTokenStore keeps the token and user id in plain properties. Tests set them in the
 * constructor and read them back after the code under test has saved or cleared them. FakeSimCards
 * returns a fixed plugged-in list, and for any device id it wraps one fixed server result in a
 * one-item flow. FakeAppSettings keeps last-sent records keyed by SIM card id, and its link and
 * referral properties simply hold whatever is assigned.
 */
package com.fensalix.domain

import com.fensalix.domain.models.messaging.LastMessageSentInfo
import com.fensalix.domain.models.simcards.PhysicalSimCard
import com.fensalix.domain.models.simcards.SimCardSettings
import com.fensalix.domain.models.simcards.SimCardSummary
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.SimCardsRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.flowOf

// In-memory fakes of the domain's repositories for the tests; members no test reaches are TODO().

internal class FakeTokenStore(override var token: String? = null, override var userId: Int = 0) : TokenStore {
    override fun saveUserId(userId: Int) { this.userId = userId }
    override fun saveToken(token: String?) { this.token = token }
    override fun clearToken() { token = null }
}

internal class FakeSimCards(
    private val pluggedIn: List<PhysicalSimCard>,
    private val onServer: Result<List<SimCardSummary>> = Result.success(emptyList()),
) : SimCardsRepository {
    override fun getPluggedInSimCards() = pluggedIn
    override fun getSimCards(deviceId: String) = flowOf(onServer)
    override fun getSimCard(deviceId: String, simCardId: String) = TODO()
    override fun addSimCard(deviceId: String, simCardSettings: SimCardSettings) = TODO()
    override fun updateSimCard(deviceId: String, simCardSettings: SimCardSettings) = TODO()
    override fun setSimCardActive(deviceId: String, simCardId: String, isActive: Boolean) = TODO()
    override fun deleteSimCard(deviceId: String, simCardId: String) = TODO()
}

internal class FakeAppSettings(vararg sent: LastMessageSentInfo) : AppSettingsRepository {
    /**
     * If two records share a SIM card id, associateBy keeps the later one.
     */
    private val sent = sent.associateBy { it.simCardId }.toMutableMap()
    override fun setLastMessageSentInfo(lastMessageSentInfo: LastMessageSentInfo) {
        sent[lastMessageSentInfo.simCardId] = lastMessageSentInfo
    }
    /**
     * An unknown card gets a record of count 0 sent at time 0 under its own id, so callers never
     * receive null.
     */
    override fun getLastMessageSentInfo(simCardId: String) = sent[simCardId] ?: LastMessageSentInfo(0, 0, simCardId)
    override var isAutoStartRequested = false
    override var referralInfoFetchTime = 0L
    override var referralInfo = ""
    override var resetPasswordLink = ""
    override var supportLink = ""
    override var privacyLink = ""
    override var termsLink = ""
}
