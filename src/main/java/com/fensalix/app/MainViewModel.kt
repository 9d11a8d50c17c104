/*
 * Gives MainActivity a synchronous authentication check. On creation it also starts a
 * referral-info fetch in viewModelScope and ignores the result, so the fetch is cancelled if the
 * view model is cleared.
 */
package com.fensalix.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.domain.usecases.auth.IsUserAuthenticatedUseCase
import com.fensalix.domain.usecases.referral.GetReferralInfoUseCase
import kotlinx.coroutines.launch

class MainViewModel(
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase,
    private val getReferralInfoUseCase: GetReferralInfoUseCase
) : ViewModel() {

    init {
        viewModelScope.launch {
            getReferralInfoUseCase.invoke()
        }
    }

    fun isUserAuthenticated(): Boolean {
        return isUserAuthenticatedUseCase.invoke()
    }
}
