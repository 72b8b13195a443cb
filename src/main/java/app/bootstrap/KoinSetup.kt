/*
 * Builds a standalone Koin application that holds the core module, with Koin's Android logging set
 * to NONE.
 */
package app.bootstrap

import ralvolin.di.getCoreModule
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

internal object KoinSetup {
    /**
     * Built when KoinSetup is first accessed, since object properties are initialised with the
     * object.
     */
    val koin: KoinApplication = koinApplication {
        installModules(getCoreModule())
    }

    private fun loadModules(modules: List<Module>, koin: KoinApplication) {
        koin.androidLogger(Level.NONE)
        koin.modules(modules)
    }

    /**
     * Turns the vararg into a list and hands this application to loadModules.
     */
    private fun KoinApplication.installModules(vararg modules: Module) {
        loadModules(koin = this, modules = modules.toList())
    }
}
