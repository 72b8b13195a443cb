/*
 * Reads and replaces stored ongoing charges, running each query on the injected dispatcher.
 */
package app.billing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.invoke

internal class OngoingChargeRepository(
    database: BillingDatabase,
    private val dbDispatcher: CoroutineDispatcher,
) {
    private val queries = database.ongoingChargeQueries

    suspend fun getAllCharges() = dbDispatcher { queries.selectAll().executeAsList() }

    /**
     * Delete and inserts share one transaction, so a failing insert rolls back instead of leaving
     * a partial list; an empty list just clears the table.
     */
    suspend fun replaceCharges(charges: List<OngoingCharge>) = dbDispatcher {
        queries.transaction {
            queries.deleteAll()
            for (charge in charges) {
                queries.insert(charge)
            }
        }
    }
}
