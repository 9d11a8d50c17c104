/*
 * Drives the SMS-code confirmation screen, exposing button state, navigation events, errors, a
 * field error and a resend countdown as flows. Each action collects a use-case flow in
 * viewModelScope, moving the button to Loading while the work runs. A successful code check starts
 * a second flow that resolves the user status and picks the navigation target. Every successful
 * resend, and construction itself, restarts the countdown from the last recorded send time.
 */
package com.fensalix.app.features.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.base.ui.LoadingViewState
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.UserStatus
import com.fensalix.domain.models.errors.AuthConfirmScreenValidationException
import com.fensalix.domain.usecases.auth.GetLastVerifSmsSentTimeUseCase
import com.fensalix.domain.usecases.auth.ResolveUserStatusUseCase
import com.fensalix.domain.usecases.auth.VerifyPhoneNumberUseCase
import com.fensalix.domain.usecases.auth.VerifySmsCodeUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AuthConfirmationViewModel(
    private val verifySmsCodeUseCase: VerifySmsCodeUseCase,
    private val verifyPhoneNumberUseCase: VerifyPhoneNumberUseCase,
    private val getLastVerifSmsSentTimeUseCase: GetLastVerifSmsSentTimeUseCase,
    private val resolveUserStatusUseCase: ResolveUserStatusUseCase
) : ViewModel() {

    private val _confirmButtonState = MutableStateFlow<LoadingViewState>(LoadingViewState.Disabled)
    val confirmButtonState: StateFlow<LoadingViewState> = _confirmButtonState.asStateFlow()

    /**
     * Replay 0 means an event emitted while nothing collects is dropped rather than delivered to a
     * later collector; the one-slot buffer lets tryEmit succeed without suspending.
     */
    private val _navigation = MutableSharedFlow<Navigation>(replay = 0, extraBufferCapacity = 1)
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    private val _errors = MutableSharedFlow<Throwable>(replay = 0, extraBufferCapacity = 1)
    val errors: SharedFlow<Throwable> = _errors.asSharedFlow()

    private val _countDownTimer = MutableStateFlow(0)
    val countDownTimer: StateFlow<Int> = _countDownTimer.asStateFlow()

    /**
     * Exposed only as a SharedFlow, but it still keeps its latest value, so a new collector gets
     * the current message or null.
     */
    private val _confirmCodeFieldError = MutableStateFlow<String?>(null)
    val confirmCodeFieldError = _confirmCodeFieldError.asSharedFlow()

    init {
        startRetrySendCountDownTimer()
    }

    fun verifyConfirmationCode(phoneNumber: String, code: String) {
        // flowOn(Dispatchers.IO) moves the use case and onStart onto IO, while onEach runs in
        // viewModelScope. Failures caught by catchWithLogging are re-emitted as Result.failure and
        // handled like use-case failures.
        verifySmsCodeUseCase(phoneNumber, code)
            .onStart { _confirmButtonState.emit(LoadingViewState.Loading) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { this.emit(Result.failure(it)) }
            .onEach { result ->
                val error = result.exceptionOrNull()
                if (error == null) {
                    // The button stays Loading here; resolveUserStatus sets it back to Enabled
                    // when its own flow emits.
                    resolveUserStatus()
                } else {
                    _confirmButtonState.emit(LoadingViewState.Enabled)
                    // Validation failures appear under the code field instead of going to the
                    // general errors stream.
                    if (error is AuthConfirmScreenValidationException) {
                        _confirmCodeFieldError.emit(error.validationMessage)
                    } else {
                        _errors.emit(error)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun retrySendVerificationCode(phoneNumber: String) {
        verifyPhoneNumberUseCase(phoneNumber)
            .onStart { _confirmButtonState.emit(LoadingViewState.Loading) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { this.emit(Result.failure(it)) }
            .onEach { result ->
                _confirmButtonState.emit(LoadingViewState.Disabled)
                // The button is set to Disabled before this check, so it ends disabled on both
                // success and failure.
                val error = result.exceptionOrNull()
                if (error == null) {
                    startRetrySendCountDownTimer()
                } else {
                    _errors.emit(error)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onCodeFieldChanged(code: String) {
        // Typing clears any earlier validation message. It also overwrites a Loading button state
        // set by a request that is still running.
        _confirmCodeFieldError.value = null

        _confirmButtonState.value = if (code.isNotEmpty()) {
            LoadingViewState.Enabled
        } else {
            LoadingViewState.Disabled
        }
    }

    fun goBack() {
        // tryEmit returns false and drops Back if the one-slot buffer is already full.
        _navigation.tryEmit(Navigation.Back)
    }

    /**
     * This call only launches a new collection and returns at once, so the verification flow does
     * not wait for the status result.
     */
    private suspend fun resolveUserStatus() {
        resolveUserStatusUseCase()
            .flowOn(Dispatchers.IO)
            .catchWithLogging { this.emit(Result.failure(it)) }
            .onEach { result ->
                _confirmButtonState.emit(LoadingViewState.Enabled)
                val error = result.exceptionOrNull()
                if (error == null) {
                    val status = result.getOrThrow().status
                    // Only UserStatus.New goes to Referral; every other status goes to Main.
                    if (status == UserStatus.New) {
                        openReferral()
                    } else {
                        openHome()
                    }
                } else {
                    _errors.emit(error)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun startRetrySendCountDownTimer() {
        // A null last-send time counts as a send made just now, so the full limit is counted down.
        val lastSentTime = getLastVerifSmsSentTimeUseCase()
        val currentTime = System.currentTimeMillis()
        // Seconds left of the 90 s retry window since the last SMS was sent
        val retryTimeoutSeconds =
            (VerifyPhoneNumberUseCase.RETRY_SEND_LIMIT_MS - (currentTime - (lastSentTime ?: currentTime))) / 1000f
        // toInt truncates fractions. For example, a 90000 ms limit with 30500 ms elapsed gives
        // 59.5, then 59, so the loop sets the values 59 down to 0, one second apart.
        val retryTimeoutSecondsInt = retryTimeoutSeconds.toInt()

        // If the window has already passed, no coroutine starts and countDownTimer keeps its
        // previous value, which is 0 at first.
        if (retryTimeoutSecondsInt > 0) {
            viewModelScope.launch {
                for (i in retryTimeoutSecondsInt downTo 0) {
                    _countDownTimer.value = i
                    delay(1000L)
                }
            }
        }
    }

    private suspend fun openReferral() {
        _navigation.emit(Navigation.Referral)
    }

    private suspend fun openHome() {
        _navigation.emit(Navigation.Main)
    }

    /**
     * These are the targets emitted on navigation; the screen that collects them decides how each
     * one is shown.
     */
    enum class Navigation {
        Referral,
        Main,
        Back
    }
}
