/*
 * Koin registrations for the app layer. The device id is computed once per Koin container and kept
 * as a single under a name qualifier. The messaging controller, notification manager, SMS
 * notification and permission controller are built again on every request. Callers of
 * AppStartPermissionsController must pass a Fragment and an AppPermissionsListener as parameters.
 * Everything else in these definitions is resolved by type from the container.
 */
package com.fensalix.app.di

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.fensalix.app.services.SmsNotification
import com.fensalix.app.services.sms.MessagingController
import com.fensalix.app.utils.AppPermissionsListener
import com.fensalix.app.utils.AppStartPermissionsController
import com.fensalix.domain.models.DeviceId
import com.fensalix.domain.usecases.messages.IsAppAutoStartRequestedUseCase
import com.fensalix.domain.usecases.messages.SetAppAutoStartRequestedUseCase
import com.fensalix.domain.usecases.messages.SendSmsUseCase
import com.fensalix.domain.usecases.messages.StartMessagingUseCase
import com.fensalix.domain.utils.getSha256
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val appModule = module {

    // Device id is the SHA-256 hash of the Android id
    single(
        named(DeviceId::class.java.name)
    ) {
        // The raw ANDROID_ID string is hashed with getSha256 and then wrapped in DeviceId. The
        // same ANDROID_ID therefore always gives the same device id.
        getSha256(
            Settings.Secure.getString(
                androidContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        ).let(::DeviceId)
    }

    factory {
        // factory builds a new controller on every injection, so whatever state it holds is never
        // shared between callers.
        MessagingController(
            get<StartMessagingUseCase>(),
            get<SendSmsUseCase>()
        )
    }

    factory {
        // androidContext is the application context, so the lookup does not depend on any
        // activity.
        androidContext().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    // Depends on the NotificationManager factory above being registered.
    factory {
        SmsNotification(
            get<NotificationManager>()
        )
    }

    // Fragment and listener are passed as parameters and resolved by type
    factory { params ->
        val fragment = params.get<Fragment>()
        // The use cases come from the container. Only fragment and listener come from the caller,
        // matched by type, so one object that is both a Fragment and an AppPermissionsListener can
        // fill both, as MainFragment does.
        val isAppAutoStartRequestedUseCase = get<IsAppAutoStartRequestedUseCase>()
        val setAppAutoStartRequestedUseCase = get<SetAppAutoStartRequestedUseCase>()
        val listener = params.get<AppPermissionsListener>()
        // Mixing a named argument with positional ones compiles only while fragment stays in its
        // declared first position.
        AppStartPermissionsController(
            fragment = fragment,
            isAppAutoStartRequestedUseCase,
            setAppAutoStartRequestedUseCase,
            listener
        )
    }
}

/**
 * The qualifier must match the one on the DeviceId single above, or this lookup fails at runtime.
 */
fun Scope.deviceId(): String =
    get<DeviceId>(qualifier = named(DeviceId::class.java.name)).value
