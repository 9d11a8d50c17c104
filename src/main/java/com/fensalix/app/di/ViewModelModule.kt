/*
 * Registers with Koin how to build the view model for each screen and the phone number field
 * validator. Every entry is a factory, so each lookup builds a new object. Koin resolves each
 * get() from the type of the constructor parameter it fills, so other loaded modules must provide
 * those types.
 */
package com.fensalix.app.di

import com.fensalix.app.MainViewModel
import com.fensalix.app.features.auth.viewmodels.AuthConfirmationViewModel
import com.fensalix.app.features.auth.viewmodels.AuthReferralViewModel
import com.fensalix.app.features.auth.viewmodels.AuthViewModel
import com.fensalix.app.features.auth.viewmodels.RegisterViewModel
import com.fensalix.app.features.main.DashboardViewModel
import com.fensalix.app.features.main.balance.BalanceViewModel
import com.fensalix.app.features.main.home.HomeViewModel
import com.fensalix.app.features.main.referral.ReferralViewModel
import com.fensalix.app.features.main.withdrawals.WithdrawViewModel
import com.fensalix.app.features.main.withdrawals.WithdrawalRequestViewModel
import com.fensalix.app.features.simcard.addsimcard.AddSimCardSettingsViewModel
import com.fensalix.app.features.simcard.dialogs.SelectSimCardNetworkViewModel
import com.fensalix.app.features.simcard.simcardsettings.SimCardSettingsViewModel
import com.fensalix.app.utils.validators.PhoneNumberFieldValidator
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModule: Module = module {
    // The number of get() calls must match the constructor's parameters. A type with no binding
    // fails when this entry is looked up, not when the module loads.
    factory { AuthViewModel(get(), get(), get()) }
    factory { AuthConfirmationViewModel(get(), get(), get(), get()) }
    factory { AuthReferralViewModel(get()) }
    factory { MainViewModel(get(), get()) }
    factory { DashboardViewModel(get(), get(), get(), get()) }
    factory { AddSimCardSettingsViewModel(get(), get(), get(), get()) }
    factory { SimCardSettingsViewModel(get(), get(), get(), get(), get()) }
    // Takes no injected dependencies.
    factory { SelectSimCardNetworkViewModel() }
    factory { HomeViewModel(get(), get()) }
    factory { WithdrawViewModel(get(), get()) }
    factory { BalanceViewModel(get(), get()) }
    factory { WithdrawalRequestViewModel(get()) }
    factory { ReferralViewModel(get(), get()) }
    factory { RegisterViewModel(get(), get(), get(), get()) }

    // Registered the same way as the view models, so each holder gets its own validator instance.
    factory { PhoneNumberFieldValidator() }
}
