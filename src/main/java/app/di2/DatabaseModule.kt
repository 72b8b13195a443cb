package app.di2

import app.billing.BillingDatabase
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

object DatabaseModule {
    fun defineModule(module: Module) {
        // One driver shared by all consumers; the database file is named "rider.db" in the app's
        // database directory.
        module.single<SqlDriver> {
            AndroidSqliteDriver(BillingDatabase.schema(), androidContext(), "rider.db")
        }
        // Qualified by the database type so it is only injected where the database needs it
        module.single<CoroutineDispatcher>(TypeQualifier(BillingDatabase::class)) {
            Dispatchers.Default
        }
    }
}
