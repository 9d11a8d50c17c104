/*
 * Submits a PayPal withdrawal request and turns its outcome into one-off UI events exposed as
 * shared flows. Each call to sendWithdrawRequest collects the use-case flow, signals loading on
 * start and clears it for each result. A success result asks the screen to navigate back.
 * Validation failures go to the matching field-error stream, and any other failure goes to the
 * general error stream.
 */
package com.fensalix.app.features.main.withdrawals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalix.app.utils.catchWithLogging
import com.fensalix.domain.models.PaymentType
import com.fensalix.domain.models.errors.WithdrawUnprocessableContentException
import com.fensalix.domain.usecases.withdraw.SendWithdrawRequestUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WithdrawalRequestViewModel(
    private val sendWithdrawRequestUseCase: SendWithdrawRequestUseCase
) : ViewModel() {
    enum class Navigation {
        Back
    }

    /**
     * The one-slot buffer lets tryEmit in sendWithdrawRequest and navigationBack succeed while a
     * collector is attached. With no replay, an event sent while nothing collects is lost.
     */
    private val _navigation = MutableSharedFlow<Navigation>(extraBufferCapacity = 1)
    val navigation: SharedFlow<Navigation> = _navigation.asSharedFlow()

    private val _errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val errors: SharedFlow<Throwable> = _errors.asSharedFlow()

    /**
     * Has no buffer or replay, so emit waits for active collectors and drops the value when there
     * are none.
     */
    private val _loading = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = _loading.asSharedFlow()

    private val _sumFieldError = MutableSharedFlow<String>()
    val sumFieldError: SharedFlow<String> = _sumFieldError.asSharedFlow()

    private val _emailFieldError = MutableSharedFlow<String>()
    val emailFieldError: SharedFlow<String> = _emailFieldError.asSharedFlow()

    fun sendWithdrawRequest(email: String, value: Double) {
        viewModelScope.launch {
            sendWithdrawRequestUseCase(PaymentType.PayPal, email, value)
                .onStart {
                    _loading.emit(true)
                }
                .flowOn(Dispatchers.IO)
                .catchWithLogging { emit(Result.failure(it)) }
                .onEach { result ->
                    _loading.emit(false)
                    when {
                        result.isSuccess -> {
                            _navigation.tryEmit(Navigation.Back)
                        }
                        result.isFailure -> {
                            val exception = result.exceptionOrNull()
                            when (exception) {
                                is WithdrawUnprocessableContentException -> {
                                    exception.emailValidationMessage?.let {
                                        _emailFieldError.emit(it)
                                    }
                                    exception.sumValidationMessage?.let {
                                        _sumFieldError.emit(it)
                                    }
                                }
                                else -> _errors.emit(exception!!)
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Emits the same Back event as a successful request, so the screen handles both through one
     * collector.
     */
    fun navigationBack() {
        _navigation.tryEmit(Navigation.Back)
    }
}
