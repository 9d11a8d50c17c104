package com.fensalix.data.repositories

import com.fensalix.data.api.ReferralApi
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.models.ReferralInfo
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.ReferralRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReferralRepositoryImpl(
    private val referralApi: ReferralApi,
    private val appSettings: AppSettingsRepository,
    private val tokenStore: TokenStore,
) : ReferralRepository {

    /**
     * Stores the referral text, the support link, the reset password link (which the sign-in
     * screen reads before any other meta call) and the fetch time; a failure, or no server, keeps
     * what was stored before.
     */
    override suspend fun getReferralInfo() {
        runCatching { referralApi.getReferralInfo() }.getOrNull()
            ?.flatMap(
                onSuccess = {
                    appSettings.referralInfoFetchTime = System.currentTimeMillis()
                    appSettings.referralInfo = it.data.referralInfo
                    appSettings.supportLink = it.data.supportLink
                    appSettings.resetPasswordLink = it.data.resetPasswordLink
                },
                onFailure = {}
            )
    }

    /**
     * The user id is read from the token store each time the flow is collected.
     */
    override val invitedUsers: Flow<Result<ReferralInfo>> = flow {
        emit(referralApi.getInvitedUsers(tokenStore.userId).flatMap(
            onSuccess = { Result.success(ReferralInfo(it.data.invitedUsers, it.data.referralCode)) },
            onFailure = { Result.failure(ServerResponseException(it)) }
        ))
    }
}
