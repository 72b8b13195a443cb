/*
 * Provides one shared CurrencyFormatter that reads its currency string from the app resources
 * once, when Koin first creates it.
 */
package app.di2

import app.R
import app.format.CurrencyFormatter
import app.format.LocaleCurrencyFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

object ResourceStringModule {
    fun defineModule(module: Module) {
        module.single<CurrencyFormatter> {
            LocaleCurrencyFormatter(androidContext().resources.getString(R.string.currency_usd))
        }
    }
}
