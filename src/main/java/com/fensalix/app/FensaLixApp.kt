package com.fensalix.app

import android.app.Application
import com.fensalix.app.di.appModule
import com.fensalix.app.di.dataModule
import com.fensalix.app.di.domainModule
import com.fensalix.app.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class FensaLixApp: Application() {

    override fun onCreate() {
        super.onCreate()

        // Koin must start before any component injects, since MainActivity's viewModel() delegate
        // resolves from these modules.
        startKoin {
            // At ERROR level Koin 3.1 does not time the module loading: the timing calls a
            // kotlin.time method that newer Kotlin runtimes no longer have (NoSuchMethodError).
            androidLogger(Level.ERROR)
            androidContext(this@FensaLixApp)
            modules(appModule, viewModelModule, dataModule, domainModule)
        }
    }
}
