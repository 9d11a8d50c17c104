package com.fensalix.app.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.fensalix.app.androidapi.AndroidSmsSenderSource
import com.fensalix.app.androidapi.AndroidSmsSenderSourceUnderV31
import com.fensalix.app.storage.PrefsAuthSettingsRepository
import com.fensalix.data.api.AuthApi
import com.fensalix.data.api.AuthorizedUserAuthApi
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
import com.fensalix.data.repositories.AuthRepositoryImpl
import com.fensalix.data.repositories.BalanceRepositoryImpl
import com.fensalix.data.repositories.ContactsRepositoryImpl
import com.fensalix.data.repositories.CountriesRepositoryImpl
import com.fensalix.data.repositories.MetaRepositoryImpl
import com.fensalix.data.repositories.ReferralRepositoryImpl
import com.fensalix.data.repositories.SimCardsRepositoryImpl
import com.fensalix.data.repositories.SmsManagerRepositoryImpl
import com.fensalix.data.repositories.SmsMessagesRepositoryImpl
import com.fensalix.data.repositories.WithdrawRepositoryImpl
import com.fensalix.data.sources.SimCardsSource
import com.fensalix.data.sources.SmsSenderSource
import com.fensalix.domain.repositories.AppSettingsRepository
import com.fensalix.domain.repositories.AuthRepository
import com.fensalix.domain.repositories.AuthSettingsRepository
import com.fensalix.domain.repositories.BalanceRepository
import com.fensalix.domain.repositories.ContactsRepository
import com.fensalix.domain.repositories.CountriesRepository
import com.fensalix.domain.repositories.MetaRepository
import com.fensalix.domain.repositories.ReferralRepository
import com.fensalix.domain.repositories.SimCardsRepository
import com.fensalix.domain.repositories.SmsManagerRepository
import com.fensalix.domain.repositories.SmsMessagesRepository
import com.fensalix.domain.repositories.TokenStore
import com.fensalix.domain.repositories.WithdrawRepository
import android.os.Build
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL = "https://stage.example/"

private const val SOCKET_URL = "ws://stage.example:8200"

// The Java system property fensalix.backend (a host) points both URLs at that host
private const val BACKEND_PROPERTY = "fensalix.backend"

private val BASE_URL_PROD: String
    get() = System.getProperty(BACKEND_PROPERTY)?.let { "http://$it:8180/" } ?: "https://prod.example/"

internal val SOCKET_URL_PROD: String
    get() = System.getProperty(BACKEND_PROPERTY)?.let { "ws://$it:8200" } ?: "ws://push.example:8200"

private const val SHARED_PREFS_KEY = "fensalix.sharedprefs"

internal const val RECONNECT_SOCKET_TIMEOUT = 10 * 1000L

const val NON_AUTH_RETROFIT = "NON_AUTH_RETROFIT"
const val AUTH_RETROFIT = "AUTH_RETROFIT"

private val DataModuleDefinition: Module.() -> Unit = {
    // One SharedPreferences instance is reused for the whole container.
    single<SharedPreferences>(definition = PrefsProvider)

    // Both Retrofit bindings share a type, so the qualifier alone picks one. Injecting Retrofit
    // without named() finds no match.
    single<Retrofit>(
        qualifier = named(AUTH_RETROFIT),
        definition = RetrofitProvider
    )

    single<GsonConverterFactory>(definition = GsonConverterFactoryDefinition)
    single<Converter.Factory>(definition = ConverterFactoryDefinition)

    single<Retrofit>(
        qualifier = named(NON_AUTH_RETROFIT),
        definition = { provideNonAuthRetrofit(get()) }
    )

    single<TokenStore>(definition = TokenStoreDefinition)

    single<AppSettingsRepository>(definition = AppSettingsRepositoryDefinition)

    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_validation_error_response_converter"),
        definition = AuthValidationErrorResponseConverterDefinition
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_referral_validation_error_response_converter"),
        definition = AuthReferralValidationErrorResponseConverterDefinition
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("auth_confirm_validation_error_response_converter"),
        definition = AuthConfirmValidationErrorResponseConverterDefinition
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("withdraw_validation_error_response_converter"),
        definition = WithdrawValidationErrorResponseConverterDefinition
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("register_user_validation_error_response_converter"),
        definition = RegisterUserValidationErrorResponseConverterDefinition
    )
    single<Converter<ResponseBody, *>>(
        qualifier = named("internal_server_error_response_converter"),
        definition = InternalServerErrorResponseConverterDefinition
    )

    // Each API resolution runs its provider again, giving a fresh proxy per injection.
    factory<AuthApi>(definition = AuthApiDefinition)
    factory<AuthorizedUserAuthApi>(definition = AuthorizedUserAuthApiDefinition)
    factory<BalanceApi>(definition = BalanceApiProvider)
    factory<CountriesApi>(definition = CountriesApiProvider)
    factory<SimCardsApi>(definition = SimCardsApiProvider)
    factory<WithdrawApi>(definition = WithdrawApiProvider)
    factory<ReferralApi>(definition = ReferralApiProvider)
    factory<MetaApi>(definition = MetaApiProvider)

    // A factory, so each injection gets a new Socket. Two classes that inject it do not share one
    // connection.
    factory<Socket>(definition = SocketProvider)

    factory<SimCardsSource>(definition = SimCardsSourceProvider)

    // Unlike the other sources, this is a single, so every consumer shares one MessagesSource
    // instance for the life of the Koin container. Making it a factory would give each consumer
    // its own copy.
    single<MessagesSource>(definition = MessagesSourceProvider)

    factory<ContactsSource>(definition = ContactsSourceProvider)
    factory<SmsSenderSource> { provideSmsSenderSource() }

    // Repositories are factories, so state held in one repository instance is not seen by another
    // injection site.
    factory<AuthRepository> { provideAuthRepository() }
    factory<AuthSettingsRepository> { provideAuthSettingsRepository() }
    factory<BalanceRepository> { provideBalanceRepository() }
    factory<WithdrawRepository> { provideWithdrawRepository() }
    factory<ReferralRepository> { provideReferralRepository() }
    factory<MetaRepository> { provideMetaRepository() }
    factory<CountriesRepository> { provideCountriesRepository() }

    factory<SimCardsRepository> { provideSimCardsRepository() }
    factory<SmsMessagesRepository> { provideSmsMessagesRepository() }
    factory<SmsManagerRepository> { provideSmsManagerRepository() }
    factory<ContactsRepository> { provideContactsRepository() }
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

/**
 * The sender for the running API level: SmsManager.createForSubscriptionId exists from API 31.
 */
internal fun Scope.provideSmsSenderSource(): SmsSenderSource =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        AndroidSmsSenderSource(androidContext(), deviceId(), get())
    } else {
        AndroidSmsSenderSourceUnderV31(androidContext(), deviceId(), get())
    }

internal fun Scope.provideAuthRepository(): AuthRepository = AuthRepositoryImpl(
    authApi = get(),
    authorizedUserAuthApi = get(),
    prefsTokenStore = get(),
    validationErrorResponseConverter = get(named("auth_validation_error_response_converter")),
    validationConfirmResponseConverter = get(named("auth_confirm_validation_error_response_converter")),
    validationReferralResponseConverter = get(named("auth_referral_validation_error_response_converter")),
    validationRegisterUserResponseConverter = get(named("register_user_validation_error_response_converter")),
    errorResponseConverter = get(named("internal_server_error_response_converter")),
)

internal fun Scope.provideAuthSettingsRepository(): AuthSettingsRepository =
    PrefsAuthSettingsRepository(prefs = get())

internal fun Scope.provideBalanceRepository(): BalanceRepository = BalanceRepositoryImpl(get())

internal fun Scope.provideWithdrawRepository(): WithdrawRepository = WithdrawRepositoryImpl(
    api = get(),
    validationErrorResponseConverter = get(named("withdraw_validation_error_response_converter")),
    errorResponseConverter = get(named("internal_server_error_response_converter")),
)

internal fun Scope.provideReferralRepository(): ReferralRepository =
    ReferralRepositoryImpl(get(), get(), get())

internal fun Scope.provideMetaRepository(): MetaRepository = MetaRepositoryImpl(get(), get())

internal fun Scope.provideCountriesRepository(): CountriesRepository = CountriesRepositoryImpl(get())

internal fun Scope.provideSimCardsRepository(): SimCardsRepository = SimCardsRepositoryImpl(
    physicalSimCardsSource = get(),
    simCardsApi = get(),
    errorResponseConverter = get(named("internal_server_error_response_converter")),
)

internal fun Scope.provideSmsMessagesRepository(): SmsMessagesRepository = SmsMessagesRepositoryImpl(get())

internal fun Scope.provideSmsManagerRepository(): SmsManagerRepository = SmsManagerRepositoryImpl(get())

internal fun Scope.provideContactsRepository(): ContactsRepository = ContactsRepositoryImpl(get())
