/*
 * Drives the referral code screen. Each edit of the code field sets the confirm button state and
 * clears the field error. confirm runs the registration use case and turns its Result into
 * navigation, a field error or a general error, and skip moves straight on. Button state and field
 * error are state flows that the view can read at any time. Navigation and errors are one-shot
 * events with no replay, so an event sent while nothing collects is lost rather than delivered
 * later.
 */
package com.fensalix.app.features.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.base.ui.LoadingViewState
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.errors.AuthReferralScreenValidationException
import com.fensalix.domain.usecases.auth.ConfirmRegistrationUseCase
import kotlinx.coroutines.Dispatchers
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

class AuthReferralViewModel(
    private val confirmRegistrationUseCase: ConfirmRegistrationUseCase
) : ViewModel() {

    private val _confirmButtonState = MutableStateFlow<LoadingViewState>(LoadingViewState.Disabled)
    val confirmButtonState: StateFlow<LoadingViewState> = _confirmButtonState.asStateFlow()

    /**
     * The one-slot buffer lets tryEmit in skip succeed while a collector is still busy with an
     * earlier event.
     */
    private val _navigation = MutableSharedFlow<Navigation>(replay = 0, extraBufferCapacity = 1)
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    private val _errors = MutableSharedFlow<Throwable>(replay = 0, extraBufferCapacity = 1)
    val errors: SharedFlow<Throwable> = _errors.asSharedFlow()

    private val _referralCodeFieldError = MutableStateFlow<String?>(null)
    /**
     * Exposed as a SharedFlow but backed by a StateFlow. A new collector therefore gets the
     * current message, or null, at once, and an equal message sent twice in a row is delivered
     * only once.
     */
    val referralCodeFieldError = _referralCodeFieldError.asSharedFlow()

    fun confirm(referralCode: String) {
        // Each call starts its own collection in viewModelScope, which ends when the ViewModel is
        // cleared. flowOn moves the use case and the Loading emit in onStart to the IO dispatcher,
        // while catch and onEach run on the scope's dispatcher. Placing catchWithLogging before
        // onEach turns a thrown error into a failed Result, so it takes the same path as a failure
        // the use case returns itself.
        confirmRegistrationUseCase(referralCode)
            .onStart { _confirmButtonState.emit(LoadingViewState.Loading) }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { this.emit(Result.failure(it)) }
            .onEach { result ->
                val error = result.exceptionOrNull()
                // On success the button stays Loading while the main screen opens.
                if (error == null) {
                    _navigation.emit(Navigation.Main)
                } else {
                    // Any failure re-enables the button so the code can be sent again.
                    _confirmButtonState.emit(LoadingViewState.Enabled)
                    // A refused code goes to the code field. All other errors go to the shared
                    // error stream.
                    if (error is AuthReferralScreenValidationException) {
                        // Only this exception type carries a message meant for the field, and that
                        // message shows under the input instead of as a general error.
                        _referralCodeFieldError.emit(error.validationMessage)
                    } else {
                        _errors.emit(error)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onCodeFieldChanged(code: String) {
        // Any edit clears a stale validation message.
        _referralCodeFieldError.value = null

        // An empty string gives Disabled and "A" gives Enabled. A code of only spaces also enables
        // the button, because only emptiness is checked.
        _confirmButtonState.value = if (code.isNotEmpty()) {
            LoadingViewState.Enabled
        } else {
            LoadingViewState.Disabled
        }
    }

    fun skip() {
        // tryEmit allows a plain, non-suspending call here. With no collector, the event is simply
        // dropped.
        _navigation.tryEmit(Navigation.Main)
    }

    enum class Navigation {
        Main
    }
}
