/*
 * Koin wiring for billing storage: one shared BillingDatabase built from an injected SqlDriver,
 * with money columns stored as decimal text and two rental config columns mapped through
 * IntColumnAdapter. Repositories and RentalConfigStore are factories, so each injection gets a new
 * instance over that single database.
 */
package app.billing

import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

internal val appModule = module {
    single<BillingDatabase> {
        val decimalAdapter = DecimalStringAdapter
        val configColumnAdapter = IntColumnAdapter

        BillingDatabase.create(
            get(),
            OngoingCharge.Adapter(
                decimalAdapter,
            ),
            OutstandingBill.OutstandingBillColumnAdapters(
                decimalAdapter,
            ),
            RentalConfig2.RentalConfigColumnAdapters(
                configColumnAdapter, configColumnAdapter,
            ),
        )
    }

    // Repositories run their queries on the dispatcher qualified by the database type.
    factory { OngoingChargeRepository(get(), get(TypeQualifier(BillingDatabase::class))) }
    factory { OutstandingBillRepository(get(), get(TypeQualifier(BillingDatabase::class))) }
    factory { RentalConfigStore(get(), get(TypeQualifier(BillingDatabase::class))) }
}
