/*
 * Runs the registration screen's logic. registerUser runs the registration flow on the IO
 * dispatcher. A validation failure becomes a per-field email or password error, any other failure
 * goes to the shared error stream, and success leads to user-status resolution and then the main
 * screen. The UI collects every result through read-only SharedFlows, and meta info is requested
 * once when the view model is created.
 */
package com.fensalix.app.features.auth.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.errors.RegisterUserScreenValidationException
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.usecases.GetMetaInfoUseCase
import com.fensalix.domain.usecases.auth.RegisterUserUseCase
import com.fensalix.domain.usecases.auth.ResolveUserStatusUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RegisterViewModel(
    private val getMetaInfoUseCase: GetMetaInfoUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val appSettings: AppSettingsRepository,
    private val resolveUserStatusUseCase: ResolveUserStatusUseCase
) : ViewModel() {
    /**
     * With one spare buffer slot, tryEmit can hand a value to busy collectors without suspending.
     * If that slot is still full, the new value is dropped.
     */
    private val _navigation = MutableSharedFlow<Navigation>(extraBufferCapacity = 1)
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()
    private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val errors: SharedFlow<Throwable> = _errors.asSharedFlow()

    /**
     * A StateFlow gives new collectors the current value and skips values equal to the current
     * one. Emitting the same message twice in a row therefore shows it only once.
     */
    private val _errorEmail = MutableStateFlow<String?>(null)
    val errorEmail: SharedFlow<String?> = _errorEmail.asSharedFlow()

    private val _errorPassword = MutableStateFlow<String?>(null)
    val errorPassword: SharedFlow<String?> = _errorPassword.asSharedFlow()

    private val _loading = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = _loading.asSharedFlow()

    fun registerUser(email: String, password: String, passwordConfirmation: String, referralCode: String,
                     ptcAccepted: Boolean) {
        registerUserUseCase(email, password, passwordConfirmation, referralCode, ptcAccepted)
            .flowOn(Dispatchers.IO)
            .catchWithLogging { emit(Result.failure(it)) }
            .onEach {
                val exception = it.exceptionOrNull()
                if (exception == null) {
                    // registered
                    resolveUserStatus()
                } else {
                    when (exception) {
                        is RegisterUserScreenValidationException -> {
                            // An empty string means that field has no message, and the current
                            // error for that field is left as it is. For example, an empty email
                            // message with a password message only updates the password error.
                            if (exception.validationMessage.emailMessageError != "") {
                                _errorEmail.emit(exception.validationMessage.emailMessageError)
                            }
                            if (exception.validationMessage.passwordMessageError != "") {
                                _errorPassword.emit(exception.validationMessage.passwordMessageError)
                            }
                        }
                        else -> _errors.emit(exception)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This starts its own collection in viewModelScope, so the registration collector does not
     * wait for status resolution to finish.
     */
    private suspend fun resolveUserStatus() {
        resolveUserStatusUseCase()
            .flowOn(Dispatchers.IO)
            .catchWithLogging { emit(Result.failure(it)) }
            .onEach {
                val exception = it.exceptionOrNull()
                if (exception == null) {
                    openMainScreen()
                } else {
                    _errors.emit(exception)
                }
            }
            .launchIn(viewModelScope)
    }

    fun openSignInScreen() {
        _navigation.tryEmit(Navigation.SignIn)
    }

    fun onEmailChanged() {
        // Clearing to null when the user edits hides the field error. It also lets the same
        // message appear again later, since the StateFlow would otherwise skip an equal value.
        _errorEmail.value = null
    }

    fun onPasswordChanged() {
        _errorPassword.value = null
    }

    private fun openRegisterSuccess() {
        _navigation.tryEmit(Navigation.RegisterSuccess)
    }

    fun openPrivacyPolicy() {
        _navigation.tryEmit(Navigation.PrivacyPolicy)
    }

    fun openTermsConditions() {
        _navigation.tryEmit(Navigation.TermsConditions)
    }

    val linksTerms: String
        get() {
            // Returns an empty string when no terms link is stored, so callers never get null.
            return appSettings.termsLink ?: ""
        }

    private fun openMainScreen() {
        _navigation.tryEmit(Navigation.Main)
    }

    val linksPrivacy: String
        get() {
            return appSettings.privacyLink ?: ""
        }
    enum class Navigation {
        SignIn,
        RegisterSuccess,
        PrivacyPolicy,
        TermsConditions,
        Main
    }

    /**
     * Runs once per view model instance, and the result of getMetaInfoUseCase is not used here.
     */
    init {
        viewModelScope.launch {
            getMetaInfoUseCase()
        }
    }
}
