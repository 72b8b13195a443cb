/*
 * Declares the billing database as a Transacter exposing query groups for ongoing charges,
 * outstanding bills and rental config.
 */
package app.billing

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import database.newInstance
import database.schema

interface BillingDatabase : Transacter {
    val ongoingChargeQueries: OngoingChargeQueries
    val outstandingBillQueries: OutstandingBillQueries
    val rentalConfigQueries: RentalConfigQueries

    companion object {
        fun schema(): SqlSchema<QueryResult.Value<Unit>> = BillingDatabase::class.schema

        /**
         * Returns exactly what schema() returns.
         */
        fun driverFactory(): SqlSchema<QueryResult.Value<Unit>> = schema()

        /**
         * Hands the driver and the three adapter sets to newInstance in this order; AppModule
         * calls it once for its singleton.
         */
        fun create(
            driver: SqlDriver,
            OngoingChargeAdapter: OngoingCharge.Adapter,
            OutstandingBillAdapter: OutstandingBill.OutstandingBillColumnAdapters,
            RentalConfigAdapter: RentalConfig2.RentalConfigColumnAdapters,
        ): BillingDatabase = BillingDatabase::class.newInstance(
            driver, OngoingChargeAdapter, OutstandingBillAdapter, RentalConfigAdapter,
        )
    }
}
