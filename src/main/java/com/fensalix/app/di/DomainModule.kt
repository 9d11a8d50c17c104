/*
 * Registers the domain use cases in a Koin module so that callers can resolve them by type. Every
 * entry is a factory, so each resolution builds a fresh instance and nothing is shared between
 * callers. Repositories, stores and settings are filled in by get(). It looks up a binding when
 * the use case is requested, not when the module loads, so a missing binding shows up only then,
 * as a resolution error. Where a use case needs the device identifier, deviceId() is called inside
 * its definition and is either wrapped in DeviceId or passed as it is, following that use case's
 * constructor.
 */
package com.fensalix.app.di

import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.usecases.GetMetaInfoUseCase
import com.fensalix.domain.usecases.auth.ConfirmRegistrationUseCase
import com.fensalix.domain.usecases.auth.GetLastVerifSmsSentTimeUseCase
import com.fensalix.domain.usecases.auth.GetUserAuthStatusUseCase
import com.fensalix.domain.usecases.auth.IsUserAuthenticatedUseCase
import com.fensalix.domain.usecases.auth.RegisterUserDeviceUseCase
import com.fensalix.domain.usecases.auth.RegisterUserUseCase
import com.fensalix.domain.usecases.auth.ResolveUserStatusUseCase
import com.fensalix.domain.usecases.auth.VerifyPhoneNumberUseCase
import com.fensalix.domain.usecases.auth.SignInUseCase
import com.fensalix.domain.usecases.auth.VerifySmsCodeUseCase
import com.fensalix.domain.usecases.balance.GetBalanceInfoUseCase
import com.fensalix.domain.usecases.balance.GetDailyBalanceInfoUseCase
import com.fensalix.domain.usecases.countries.GetCountriesUseCase
import com.fensalix.domain.usecases.logout.LogoutUseCase
import com.fensalix.domain.usecases.messages.GetContactsUseCase
import com.fensalix.domain.usecases.messages.IsAppAutoStartRequestedUseCase
import com.fensalix.domain.usecases.messages.MessageRejectedUseCase
import com.fensalix.domain.usecases.messages.MessageSucceedUseCase
import com.fensalix.domain.usecases.messages.SendSmsUseCase
import com.fensalix.domain.usecases.messages.SetAppAutoStartRequestedUseCase
import com.fensalix.domain.usecases.messages.StartMessagingUseCase
import com.fensalix.domain.usecases.referral.GetInvitedUsersUseCase
import com.fensalix.domain.usecases.referral.GetReferralInfoUseCase
import com.fensalix.domain.usecases.simcards.AddSimCardUseCase
import com.fensalix.domain.usecases.simcards.DeleteSimCardUseCase
import com.fensalix.domain.usecases.simcards.GetPhysicalSimCardsUseCase
import com.fensalix.domain.usecases.simcards.GetSimCardUseCase
import com.fensalix.domain.usecases.simcards.GetSimCardsUseCase
import com.fensalix.domain.usecases.simcards.SetSimCardActiveUseCase
import com.fensalix.domain.usecases.simcards.UpdateSimCardUseCase
import com.fensalix.domain.usecases.withdraw.GetWithdrawsUseCase
import com.fensalix.domain.usecases.withdraw.SendWithdrawRequestUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Only use cases are declared in this module. Each get() below must find its dependency bound in
 * some module loaded into the same Koin container.
 */
val domainModule: Module = module {
    // Positional get() calls resolve each argument by the type of the matching constructor
    // parameter. Swapping two constructor parameters of the same type would therefore not be
    // caught here.
    factory<VerifyPhoneNumberUseCase> { VerifyPhoneNumberUseCase(get(), get()) }
    factory<VerifySmsCodeUseCase> { VerifySmsCodeUseCase(get(), get(), get()) }
    factory<GetPhysicalSimCardsUseCase> { GetPhysicalSimCardsUseCase(get()) }
    // Named arguments tie each get() to its parameter. deviceId() runs again on every resolution
    // because the factory lambda is executed each time.
    factory<GetSimCardsUseCase> {
        GetSimCardsUseCase(
            simCardsRepository = get(),
            appSettingsRepository = get(),
            deviceId = DeviceId(deviceId()),
        )
    }
    factory<GetSimCardUseCase> {
        GetSimCardUseCase(simCardsRepository = get(), deviceId = DeviceId(deviceId()))
    }
    factory<UpdateSimCardUseCase> {
        // Unlike its neighbouring sim-card use cases, this one receives the result of deviceId()
        // unwrapped, which is what its constructor accepts.
        UpdateSimCardUseCase(simCardsRepository = get(), deviceId = deviceId())
    }
    factory<DeleteSimCardUseCase> {
        DeleteSimCardUseCase(simCardsRepository = get(), deviceId = DeviceId(deviceId()))
    }
    factory<SetSimCardActiveUseCase> {
        SetSimCardActiveUseCase(simCardsRepository = get(), deviceId = DeviceId(deviceId()))
    }

    // No type argument is given, so Koin takes the binding type from the lambda's return type,
    // here the concrete RegisterUserDeviceUseCase.
    factory {
        RegisterUserDeviceUseCase(
            authRepository = get(),
            deviceId = deviceId()
        )
    }

    // Also bound under its concrete type. It combines the auth repository and the token store with
    // the device identifier.
    factory {
        ResolveUserStatusUseCase(
            authRepository = get(),
            tokenStore = get(),
            deviceId = deviceId()
        )
    }

    factory<GetWithdrawsUseCase> { GetWithdrawsUseCase(get()) }
    factory<GetDailyBalanceInfoUseCase> { GetDailyBalanceInfoUseCase(get()) }
    // Needs six collaborators, five of them from the container. If any one of those is not bound,
    // resolving this use case fails.
    factory<StartMessagingUseCase> {
        StartMessagingUseCase(
            messagesRepository = get(),
            simCardsRepository = get(),
            deviceId = deviceId(),
            tokenStore = get(),
            appSettingsRepository = get(),
            contactsRepository = get(),
        )
    }
    factory<SendSmsUseCase> { SendSmsUseCase(get()) }
    factory<GetContactsUseCase> { GetContactsUseCase(get()) }
    factory<MessageRejectedUseCase> { MessageRejectedUseCase(get()) }

    // From here on, each definition is a separately declared value of Koin's definition type, a
    // receiver function on the scope that takes the parameters holder, passed instead of an inline
    // block. The binding is still a factory keyed by the type argument.
    factory<AddSimCardUseCase>(definition = AddSimCardUseCaseFactory)
    factory<ConfirmRegistrationUseCase>(definition = ConfirmRegistrationUseCaseFactory)
    factory<GetBalanceInfoUseCase>(definition = GetBalanceInfoUseCaseFactory)
    factory<GetCountriesUseCase>(definition = GetCountriesUseCaseFactory)
    factory<GetInvitedUsersUseCase>(definition = GetInvitedUsersUseCaseFactory)
    factory<GetLastVerifSmsSentTimeUseCase>(definition = GetLastVerifSmsSentTimeUseCaseFactory)
    factory<GetMetaInfoUseCase>(definition = GetMetaInfoUseCaseFactory)
    factory<GetReferralInfoUseCase>(definition = GetReferralInfoUseCaseFactory)
    factory<GetUserAuthStatusUseCase>(definition = GetUserAuthStatusUseCaseFactory)
    factory<IsAppAutoStartRequestedUseCase>(definition = IsAppAutoStartRequestedUseCaseFactory)
    factory<IsUserAuthenticatedUseCase>(definition = IsUserAuthenticatedUseCaseFactory)
    factory<LogoutUseCase>(definition = LogoutUseCaseFactory)
    factory<MessageSucceedUseCase>(definition = MessageSucceedUseCaseFactory)
    factory<RegisterUserUseCase>(definition = RegisterUserUseCaseFactory)
    factory<SendWithdrawRequestUseCase>(definition = SendWithdrawRequestUseCaseFactory)
    factory<SetAppAutoStartRequestedUseCase>(definition = SetAppAutoStartRequestedUseCaseFactory)
    factory<SignInUseCase>(definition = SignInUseCaseFactory)
}
