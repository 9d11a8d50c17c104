/*
 * Loads the invited users through a use case and publishes them as a Resource state flow that goes
 * from Empty to Loading and then to Success or Error. A separate referral string is read straight
 * from app settings.
 */
package com.fensalix.app.features.main.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.Resource
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.ReferralInfo
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.usecases.referral.GetInvitedUsersUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ReferralViewModel(
    private val getInvitedUsersUseCase: GetInvitedUsersUseCase,
    private val appSettings: AppSettingsRepository
) : ViewModel() {
    private val _referralInfo = MutableStateFlow<Resource<ReferralInfo>>(Resource.Empty())
    val invitedUsers = _referralInfo.asStateFlow()

    /**
     * Falls back to an empty string when settings hold no value, so callers never get null.
     */
    val referralInfo: String
        get() = appSettings.referralInfo ?: ""

    fun getInvitedUsers() {
        // The catch handler turns a thrown exception into a failure Result, so it takes the same
        // onFailure path as failures the use case reports itself.
        getInvitedUsersUseCase()
            .onStart { _referralInfo.emit(Resource.Loading()) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { emit(Result.failure(it)) }
            .onEach { result ->
                result.onSuccess { _referralInfo.emit(Resource.Success(it)) }
                result.onFailure {
                    // Only a ServerResponseException passes its message on; any other failure
                    // gives Error with no message.
                    if (it is ServerResponseException) {
                        _referralInfo.emit(Resource.Error(it.message))
                    } else {
                        _referralInfo.emit(Resource.Error(null))
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
