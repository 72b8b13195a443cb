/*
 * Reads and saves rental configs keyed by booking id. Each query runs on the given database
 * dispatcher rather than the caller's.
 */
package app.billing

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.invoke

class RentalConfigStore(
    database: BillingDatabase,
    private val dbDispatcher: CoroutineDispatcher,
) {
    private val queries = database.rentalConfigQueries

    /**
     * Returns null when no row matches; executeAsOneOrNull throws if more than one row does.
     */
    suspend fun find(bookingId: Int) = dbDispatcher { queries.selectByBookingId(bookingId).executeAsOneOrNull() }

    suspend fun save(config: RentalConfig2) = dbDispatcher { queries.insert(config) }
}
