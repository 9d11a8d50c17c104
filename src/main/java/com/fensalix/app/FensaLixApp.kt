package com.fensalix.app

import android.app.Application
import com.fensalix.app.di.appModule
import com.fensalix.app.di.dataModule
import com.fensalix.app.di.domainModule
import com.fensalix.app.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class FensaLixApp: Application() {

    override fun onCreate() {
        super.onCreate()

        // Koin must start before any component injects, since MainActivity's viewModel() delegate
        // resolves from these modules.
        startKoin {
            androidLogger()
            androidContext(this@FensaLixApp)
            modules(appModule, viewModelModule, dataModule, domainModule)
        }
    }
}
