/*
 * Starts the global Koin container bound to the given Android context, with logging off, and loads
 * the module list from the di package.
 */
package app.di2

import android.content.Context
import di.modules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

object KoinBootstrap {
    /**
     * startKoin registers a global context, so calling this again while Koin is running throws
     * instead of starting a second container.
     */
    fun createKoin(context: Context): KoinApplication =
        startKoin {
            androidContext(context)
            androidLogger(Level.NONE)
            // Modules are passed after both calls above on this receiver.
            modules(modules)
        }
}
