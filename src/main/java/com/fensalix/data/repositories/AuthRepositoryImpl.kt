/*
 * Wraps the authentication HTTP endpoints as cold flows. Each method issues one API call only when
 * its flow is collected and then emits a single Result. A 2xx reply becomes success, carrying Unit
 * or a token string. An HTTP 422 is parsed by a screen-specific converter into a validation
 * exception. Any other status is parsed by the shared error converter into a
 * ServerResponseException, and exceptions thrown by the API call itself are not caught here.
 */
package com.fensalix.data.repositories

import com.fensalix.data.api.AuthApi
import com.fensalix.data.api.AuthorizedUserAuthApi
import com.fensalix.data.models.requests.ConfirmRegistrationRequest
import com.fensalix.data.models.requests.CreateTokenRequest
import com.fensalix.data.models.requests.LogInRequest
import com.fensalix.data.models.requests.RegisterDeviceRequest
import com.fensalix.data.models.requests.RegisterUserRequest
import com.fensalix.data.models.requests.SendVerificationCodeRequests
import com.fensalix.data.models.responses.AuthConfirmValidationErrorResponse
import com.fensalix.data.models.responses.AuthReferralValidationErrorResponse
import com.fensalix.data.models.responses.AuthValidationErrorResponse
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.RegisterUserValidationErrorResponse
import com.fensalix.data.models.toDomainModel
import com.fensalix.data.utils.flatMap
import com.fensalix.domain.models.RegisterUserErrorInfo
import com.fensalix.domain.models.errors.AuthConfirmScreenValidationException
import com.fensalix.domain.models.errors.AuthReferralScreenValidationException
import com.fensalix.domain.models.errors.AuthScreenValidationException
import com.fensalix.domain.models.errors.RegisterUserScreenValidationException
import com.fensalix.domain.models.errors.ServerResponseException
import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.TokenStore
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * The five converters are typed only as Converter<ResponseBody, *>, so each result is narrowed
 * with as?; a converter producing some other type yields null and takes the fallback branch.
 * errorResponseConverter is shared by every non-422 path.
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val authorizedUserAuthApi: AuthorizedUserAuthApi,
    private val prefsTokenStore: TokenStore,
    private val validationErrorResponseConverter: Converter<ResponseBody, *>,
    private val validationConfirmResponseConverter: Converter<ResponseBody, *>,
    private val validationReferralResponseConverter: Converter<ResponseBody, *>,
    private val validationRegisterUserResponseConverter: Converter<ResponseBody, *>,
    private val errorResponseConverter: Converter<ResponseBody, *>
) : AuthRepository {

    /**
     * Emits Unit on success, because a sent code carries no payload worth returning.
     */
    override fun verifyPhoneNumber(phoneNumber: String) = flow {
        val request = SendVerificationCodeRequests(phoneNumber)
        val response = authApi.sendVerificationCode(request)
        emit(
            when {
                response.isSuccessful -> Result.success(Unit)
                response.code() == ERROR_CODE_VALIDATION -> {
                    // Null when the error body is absent or does not convert to
                    // AuthValidationErrorResponse.
                    val responseError = response.errorBody()
                        ?.let { validationErrorResponseConverter.convert(it) as? AuthValidationErrorResponse }
                    if (responseError != null)
                        // Only the first phone-number message is kept. If errors.phoneNumberError
                        // is ["Invalid number", "Too short"], the exception carries "Invalid
                        // number"; an empty list gives an empty message.
                        Result.failure(
                            AuthScreenValidationException(
                                responseError
                                    .errors
                                    .phoneNumberError
                                    .firstOrNull() ?: ""
                            )
                        )
                    else {
                        // A 422 whose body cannot be parsed still fails, using the HTTP status
                        // text instead of a field message.
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    // For any other non-2xx code, the message is read from the body when it parses
                    // as InternalServerErrorResponse.
                    val responseError = response.errorBody()
                        ?.let { errorResponseConverter.convert(it) as? InternalServerErrorResponse }
                    // The message can be null here, when the body is missing or unparsable.
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    /**
     * Exchanges the phone number and the code the user typed for a token string.
     */
    override fun verifyCode(phoneNumber: String, verificationCode: String) = flow {
        val request = CreateTokenRequest(phoneNumber, verificationCode)
        val response = authApi.createAuthToken(request)
        emit(
            when {
                // A 2xx reply is not enough on its own: a null or empty token becomes a failure
                // carrying the status text.
                response.isSuccessful -> {
                    val token = response.body()?.token
                    if (!token.isNullOrEmpty()) {
                        Result.success(token)
                    } else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                response.code() == ERROR_CODE_VALIDATION -> {
                    // On 422 the verificationCode field errors are read through their own
                    // converter, and only the first one is kept.
                    val responseError = response.errorBody()
                        ?.let { validationConfirmResponseConverter.convert(it) as? AuthConfirmValidationErrorResponse }
                    if (responseError != null)
                        Result.failure(
                            AuthConfirmScreenValidationException(
                                responseError
                                    .errors
                                    .verificationCode
                                    .firstOrNull() ?: ""
                            )
                        )
                    else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    val responseError = response.errorBody()
                        ?.let { errorResponseConverter.convert(it) as? InternalServerErrorResponse }
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    /**
     * Goes through the authorized API. A null referralCode is passed into the request unchanged.
     */
    override fun confirmRegistration(referralCode: String?) = flow {
        val request = ConfirmRegistrationRequest(referralCode)
        val response = authorizedUserAuthApi.confirmRegistration(request)
        emit(
            when {
                response.isSuccessful -> Result.success(Unit)
                // Same three-way split as verifyPhoneNumber, but it reads referralCodeError and
                // throws AuthReferralScreenValidationException.
                response.code() == ERROR_CODE_VALIDATION -> {
                    val responseError = response.errorBody()
                        ?.let { validationReferralResponseConverter.convert(it) as? AuthReferralValidationErrorResponse }
                    if (responseError != null)
                        Result.failure(
                            AuthReferralScreenValidationException(
                                responseError
                                    .errors
                                    .referralCodeError
                                    .firstOrNull() ?: ""
                            )
                        )
                    else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    val responseError = response.errorBody()
                        ?.let { errorResponseConverter.convert(it) as? InternalServerErrorResponse }
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    /**
     * Unlike the methods above, it has no 422 branch; success and failure are both routed through
     * the flatMap helper on the response.
     */
    override fun getUserInfo() = flow {
        val userResponse = authorizedUserAuthApi.current()
        // On success, profileInfo.data is mapped to the domain model; on failure, the message
        // given to onFailure becomes a ServerResponseException.
        val result = userResponse.flatMap(
            onSuccess = { profileInfo -> Result.success(profileInfo.data.toDomainModel()) },
            onFailure = { errorMessage -> Result.failure(ServerResponseException(errorMessage)) }
        )
        emit(result)
    }

    /**
     * Reads userId from prefsTokenStore when the flow is collected, not when the flow is created.
     */
    override fun registerDevice(deviceId: String) = flow {
        val request = RegisterDeviceRequest(deviceId)
        // The stored user id and the device id request are both passed to the call.
        val response = authorizedUserAuthApi.registerDevice(
            prefsTokenStore.userId, request
        )
        // On failure the message comes from parsing response.errorBody() with the shared error
        // converter. The errorMessage argument does not feed into the exception.
        val result = response.flatMap(
            onSuccess = { Result.success(Unit) },
            onFailure = { errorMessage ->
                val responseError = response.errorBody()
                    ?.let { errorResponseConverter.convert(it) as? InternalServerErrorResponse }
                Result.failure(ServerResponseException(responseError?.message))
            }
        )
        emit(result)
    }

    /**
     * Calls logInUser and returns the token from a 2xx body, or fails when that token is null or
     * empty.
     */
    override fun signIn(email: String, password: String) = flow {
        val request = LogInRequest(email, password)
        val response = authorizedUserAuthApi.logInUser(request)
        emit(
            when {
                response.isSuccessful -> {
                    val token = response.body()?.token
                    if (!token.isNullOrEmpty())
                        Result.success(token)
                    else
                        Result.failure(ServerResponseException(response.message()))
                }
                // Login validation errors are parsed with the registration converter into
                // RegisterUserValidationErrorResponse.
                response.code() == ERROR_CODE_VALIDATION -> {
                    val responseError = response.errorBody()?.let {
                        validationRegisterUserResponseConverter.convert(it) as? RegisterUserValidationErrorResponse
                    }
                    if (responseError != null) {
                        // Only the email slot is filled, from the first email error or "" when
                        // errors.email is null or empty. The password slot is always "".
                        Result.failure(
                            RegisterUserScreenValidationException(
                                RegisterUserErrorInfo(
                                    responseError.errors.email?.firstOrNull() ?: "",
                                    ""
                                )
                            )
                        )
                    } else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    // run with this here acts the same as let with it in the methods above.
                    val responseError = response.errorBody()?.run {
                        errorResponseConverter.convert(this) as? InternalServerErrorResponse
                    }
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    /**
     * All five fields go into one request. A 2xx reply must carry a non-empty token to count as
     * success.
     */
    override fun registerUser(
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String,
        ptcAccepted: Boolean
    ) = flow {
        val request = RegisterUserRequest(email, password, passwordConfirmation, referralCode, ptcAccepted)
        val response = authorizedUserAuthApi.registerUser(request)
        emit(
            when {
                response.isSuccessful -> {
                    val token = response.body()?.token
                    if (!token.isNullOrEmpty())
                        Result.success(token)
                    else
                        Result.failure(ServerResponseException(response.message()))
                }
                response.code() == ERROR_CODE_VALIDATION -> {
                    val responseError = response.errorBody()?.let {
                        validationRegisterUserResponseConverter.convert(it) as? RegisterUserValidationErrorResponse
                    }
                    if (responseError != null) {
                        // Both slots are filled. For example, errors.email = ["Taken"] and
                        // errors.password = null give RegisterUserErrorInfo("Taken", "").
                        Result.failure(
                            RegisterUserScreenValidationException(
                                RegisterUserErrorInfo(
                                    responseError.errors.email?.firstOrNull() ?: "",
                                    responseError.errors.password?.firstOrNull() ?: ""
                                )
                            )
                        )
                    } else {
                        Result.failure(ServerResponseException(response.message()))
                    }
                }
                else -> {
                    // The same generic fallback as signIn: a null body or an unparsable body gives
                    // a ServerResponseException with a null message.
                    val responseError = response.errorBody()?.run {
                        errorResponseConverter.convert(this) as? InternalServerErrorResponse
                    }
                    Result.failure(ServerResponseException(responseError?.message))
                }
            }
        )
    }

    private companion object {
        // HTTP 422 Unprocessable Entity: the server rejected the submitted fields
        const val ERROR_CODE_VALIDATION = 422
    }
}
