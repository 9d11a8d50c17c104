package com.fensalix.app.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.api.CountriesApi
import com.fensalix.data.api.MetaApi
import com.fensalix.data.api.ReferralApi
import com.fensalix.data.api.SimCardsApi
import com.fensalix.data.api.WithdrawApi
import com.fensalix.data.base.networking.HeadersInterceptor
import com.fensalix.data.base.networking.TokenInterceptor
import com.fensalix.data.models.responses.AuthConfirmValidationErrorResponse
import com.fensalix.data.models.responses.AuthReferralValidationErrorResponse
import com.fensalix.data.models.responses.AuthValidationErrorResponse
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.RegisterUserValidationErrorResponse
import com.fensalix.data.models.responses.WithdrawValidationErrorResponse
import com.fensalix.data.sources.ContactsSource
import com.fensalix.data.sources.MessagesSource
import com.fensalix.data.sources.SimCardsSource
import com.fensalix.domain.repositories.TokenStore
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://stage.example/"

private const val SOCKET_URL = "ws://stage.example:8200"

private const val BASE_URL_PROD = "https://prod.example/"

internal const val SOCKET_URL_PROD = "ws://push.example:8200"

private const val SHARED_PREFS_KEY = "fensalix.sharedprefs"

internal const val RECONNECT_SOCKET_TIMEOUT = 10 * 1000L

const val NON_AUTH_RETROFIT = "NON_AUTH_RETROFIT"
const val AUTH_RETROFIT = "AUTH_RETROFIT"

private val DataModuleDefinition: Module.() -> Unit = {
    single<SharedPreferences>(definition = PrefsProvider)

    single<Retrofit>(
        qualifier = named(AUTH_RETROFIT),
        definition = RetrofitProvider
    )

    single<Converter.Factory>(definition = { provideGsonConverterFactory() })

    single<Retrofit>(
        qualifier = named(NON_AUTH_RETROFIT),
        definition = { provideNonAuthRetrofit(get()) }
    )

    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_validation_error_response_converter"),
        definition = { provideAuthValidationErrorResponseConverter(get(), get(named(NON_AUTH_RETROFIT))) }
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_referral_validation_error_response_converter"),
        definition = { provideAuthReferralValidationErrorResponseConverter(get(), get(named(NON_AUTH_RETROFIT))) }
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_confirm_validation_error_response_converter"),
        definition = { provideAuthConfirmValidationErrorResponseConverter(get(), get(named(NON_AUTH_RETROFIT))) }
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("withdraw_validation_error_response_converter"),
        definition = { provideWithdrawValidationErrorResponseConverter(get(), get(named(AUTH_RETROFIT))) }
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("register_user_validation_error_response_converter"),
        definition = { provideRegisterUserValidationErrorResponseConverter(get(), get(named(NON_AUTH_RETROFIT))) }
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("internal_server_error_response_converter"),
        definition = { provideInternalServerErrorResponseConverter(get(), get(named(NON_AUTH_RETROFIT))) }
    )

    factory<BalanceApi>(definition = BalanceApiProvider)
    factory<CountriesApi>(definition = CountriesApiProvider)
    factory<SimCardsApi>(definition = SimCardsApiProvider)
    factory<WithdrawApi>(definition = WithdrawApiProvider)
    factory<ReferralApi>(definition = ReferralApiProvider)
    factory<MetaApi>(definition = MetaApiProvider)

    factory<Socket>(definition = SocketProvider)

    factory<SimCardsSource>(definition = SimCardsSourceProvider)

    single<MessagesSource>(definition = MessagesSourceProvider)

    factory<ContactsSource>(definition = ContactsSourceProvider)
}

val dataModule: Module = module(moduleDeclaration = DataModuleDefinition)

internal fun providePrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(SHARED_PREFS_KEY, Context.MODE_PRIVATE)

internal fun provideGsonConverterFactory(): GsonConverterFactory {
    val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
    return GsonConverterFactory.create(gson)
}

internal fun provideRetrofit(
    converterFactory: Converter.Factory,
    tokenStore: TokenStore,
): Retrofit {
    val authInterceptor = TokenInterceptor(tokenStore)

    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeadersInterceptor())
        .addInterceptor(authInterceptor)
        // Headers and bodies are not logged so that the token does not end up in the log
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .build()

    return Retrofit.Builder()
        .baseUrl(BASE_URL_PROD)
        .addConverterFactory(converterFactory)
        .client(okHttpClient)
        .build()
}

internal fun provideNonAuthRetrofit(converterFactory: Converter.Factory): Retrofit {
    val okHttpClient = OkHttpClient.Builder()
        // Bodies are not logged so that codes and tokens from the auth calls do not end up in the log
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .addInterceptor(HeadersInterceptor())
        .build()

    return Retrofit.Builder()
        .baseUrl(BASE_URL_PROD)
        .addConverterFactory(converterFactory)
        .client(okHttpClient)
        .build()
}

internal fun provideAuthValidationErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    AuthValidationErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!

internal fun provideInternalServerErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    InternalServerErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!

internal fun provideAuthReferralValidationErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    AuthReferralValidationErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!

internal fun provideAuthConfirmValidationErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    AuthConfirmValidationErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!

internal fun provideWithdrawValidationErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    WithdrawValidationErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!

internal fun provideRegisterUserValidationErrorResponseConverter(
    converterFactory: Converter.Factory,
    retrofit: Retrofit,
): Converter<ResponseBody, *> = converterFactory.responseBodyConverter(
    RegisterUserValidationErrorResponse::class.java,
    emptyArray(),
    retrofit,
)!!
