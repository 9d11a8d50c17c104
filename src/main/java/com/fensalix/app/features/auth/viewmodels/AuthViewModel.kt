/*
 * Runs email/password sign-in and turns its outcome into UI events for the auth screen. signIn
 * runs the sign-in flow on the IO dispatcher and toggles loading around it. On success it starts
 * user-status resolution, which sends the Main navigation event. Failures go either to the email
 * error field, for validation errors, or to the shared error stream.
 */
package com.fensalix.app.features.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.errors.RegisterUserScreenValidationException
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.usecases.auth.ResolveUserStatusUseCase
import com.fensalix.domain.usecases.auth.SignInUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AuthViewModel(
    private val resolveUserStatusUseCase: ResolveUserStatusUseCase,
    private val signInUseCase: SignInUseCase,
    private val appSettings: AppSettingsRepository,
) : ViewModel() {

    enum class Navigation {
        Confirmation, Registration, Main, ForgotPassword,
    }

    /**
     * With replay 0, a collector that subscribes later never sees earlier events. The single extra
     * slot lets tryEmit succeed without suspending for one unread event; later ones are dropped
     * while that slot is full.
     */
    private val _navigation = MutableSharedFlow<Navigation>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val navigation = _navigation.asSharedFlow()

    private val _errors = MutableSharedFlow<Throwable>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val errors = _errors.asSharedFlow()


    /**
     * Has no buffer, so emit suspends until every current subscriber has taken the value, which
     * holds the sign-in pipeline. With no subscribers the value is dropped.
     */
    private val _loading = MutableSharedFlow<Boolean>()
    val loading = _loading.asSharedFlow()

    private val _errorEmail = MutableStateFlow<String?>(null)
    /**
     * Backed by a StateFlow, so a new collector gets the current message at once, with null
     * meaning no error. Repeating an equal value is not delivered again.
     */
    val errorEmail: SharedFlow<String?> = _errorEmail.asSharedFlow()

    fun signIn(email: String, password: String) {
        signInUseCase(email, password)
            .onStart {
                _loading.emit(true)
            }
            .flowOn(Dispatchers.IO)
            .catchWithLogging { throwable ->
                emit(Result.failure(throwable))
            }
            .onEach { result ->
                _loading.emit(false)
                // Starts a separate collection in viewModelScope and returns without waiting for
                // it.
                if (result.isSuccess) {
                    resolveUserStatus()
                }

                result.onFailure {
                    if (it is RegisterUserScreenValidationException) {
                        val validationMessage = it.validationMessage
                        // An empty message counts as no email error, so nothing is shown. Any
                        // other validation fields are ignored here.
                        if (validationMessage.emailMessageError != "") {
                            _errorEmail.emit(validationMessage.emailMessageError)
                        }
                    } else {
                        _errors.emit(it)
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    private suspend fun resolveUserStatus() {
        resolveUserStatusUseCase()
            .flowOn(Dispatchers.IO)
            .catchWithLogging { throwable ->
                emit(Result.failure(throwable))
            }
            .onEach { result ->
                result.onFailure {
                    _errors.emit(it)
                }
                    .onSuccess {
                        openMainScreen()
                    }

            }
            .launchIn(viewModelScope)
    }

    fun onEmailChanged() {
        // Clears the email error as soon as the user edits the field.
        _errorEmail.value = null

    }

    private fun openConfirmation() {
        _navigation.tryEmit(Navigation.Confirmation)
    }

    private fun openMainScreen() {
        _navigation.tryEmit(Navigation.Main)
    }

    fun openRegistrationScreen() {
        _navigation.tryEmit(Navigation.Registration)
    }


    fun openForgotPasswordScreen() {
        _navigation.tryEmit(Navigation.ForgotPassword)
    }


    fun getLinksResetPassword(): String {
        // Falls back to an empty string when no link is configured.
        return appSettings.resetPasswordLink ?: ""
    }


}
