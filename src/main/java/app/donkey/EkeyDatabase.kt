/*
 * Declares the database entry point; its companion gets the schema and builds instances from a
 * driver and adapter through app.lockdb extensions on this interface's class.
 */
package app.donkey

import app.lockdb.newInstance
import app.lockdb.schema
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

interface EkeyDatabase : Transacter {
    companion object {
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = EkeyDatabase::class.schema

        /**
         * Callers supply the adapter so stored positions can be decoded.
         */
        operator fun invoke(driver: SqlDriver, EkeyAdapter: EkeyAdapter): EkeyDatabase =
            EkeyDatabase::class.newInstance(driver, EkeyAdapter)
    }

    fun queries(): EkeyQueries
}
