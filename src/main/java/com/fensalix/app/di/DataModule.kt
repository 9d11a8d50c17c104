package com.fensalix.app.di

import android.content.SharedPreferences
import com.fensalix.data.api.AuthApi
import com.fensalix.data.api.AuthorizedUserAuthApi
import com.fensalix.data.api.BalanceApi
import com.fensalix.data.api.CountriesApi
import com.fensalix.data.api.MetaApi
import com.fensalix.data.api.ReferralApi
import com.fensalix.data.api.SimCardsApi
import com.fensalix.data.api.WithdrawApi
import com.fensalix.data.models.responses.AuthConfirmValidationErrorResponse
import com.fensalix.data.models.responses.AuthReferralValidationErrorResponse
import com.fensalix.data.models.responses.AuthValidationErrorResponse
import com.fensalix.data.models.responses.InternalServerErrorResponse
import com.fensalix.data.models.responses.RegisterUserValidationErrorResponse
import com.fensalix.data.models.responses.WithdrawValidationErrorResponse
import com.fensalix.data.sources.ContactsSource
import com.fensalix.data.sources.MessagesSource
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
import io.socket.client.Socket
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val dataModule = module {
    // One SharedPreferences instance is reused for the whole container.
    single<SharedPreferences> { provideSharedPreferences() }

    // Both Retrofit bindings share a type, so the qualifier alone picks one. Injecting Retrofit
    // without named() finds no match.
    single<Retrofit>(named("AUTH_RETROFIT")) { provideAuthRetrofit() }
    single<Retrofit>(named("NON_AUTH_RETROFIT")) { provideNonAuthRetrofit() }

    single<GsonConverterFactory> { provideGsonConverterFactory() }
    single<Converter.Factory> { provideConverterFactory() }

    single<TokenStore> { provideTokenStore() }

    single<AppSettingsRepository> { provideAppSettingsRepository() }

    // Each API resolution runs its provider again, giving a fresh proxy per injection.
    factory<AuthApi> { provideAuthApi() }
    factory<AuthorizedUserAuthApi> { provideAuthorizedUserAuthApi() }
    factory<BalanceApi> { provideBalanceApi() }
    factory<CountriesApi> { provideCountriesApi() }
    factory<SimCardsApi> { provideSimCardsApi() }
    factory<WithdrawApi> { provideWithdrawApi() }
    factory<ReferralApi> { provideReferralApi() }
    factory<MetaApi> { provideMetaApi() }

    // A factory, so each injection gets a new Socket. Two classes that inject it do not share one
    // connection.
    factory<Socket> { provideSocket() }

    factory<SimCardsSource> { provideSimCardsSource() }
    // Unlike the other sources, this is a single, so every consumer shares one MessagesSource
    // instance for the life of the Koin container. Making it a factory would give each consumer
    // its own copy.
    single<MessagesSource> { provideMessagesSource() }
    factory<ContactsSource> { provideContactsSource() }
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

    // Error body converters, looked up by the response class name
    factory<Converter<*, *>>(
        qualifier = named(AuthValidationErrorResponse::class.java.name)
    ) { provideAuthValidationErrorConverter() }

    // Each key is the fully qualified JVM class name, so a lookup must build its string the same
    // way. A simple class name will not resolve.
    factory<Converter<*, *>>(
        qualifier = named(AuthReferralValidationErrorResponse::class.java.name)
    ) { provideAuthReferralValidationErrorConverter() }

    factory<Converter<*, *>>(
        qualifier = named(AuthConfirmValidationErrorResponse::class.java.name)
    ) { provideAuthConfirmValidationErrorConverter() }

    factory<Converter<*, *>>(
        qualifier = named(InternalServerErrorResponse::class.java.name)
    ) { provideInternalServerErrorConverter() }

    factory<Converter<*, *>>(
        qualifier = named(WithdrawValidationErrorResponse::class.java.name)
    ) { provideWithdrawValidationErrorConverter() }

    factory<Converter<*, *>>(
        qualifier = named(RegisterUserValidationErrorResponse::class.java.name)
    ) { provideRegisterUserValidationErrorConverter() }
}
