/*
 * Looks up and replaces outstanding bills keyed by currency code, switching to the injected
 * dispatcher for every query.
 */
package app.billing

import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.invoke

internal class OutstandingBillRepository(
    database: BillingDatabase,
    private val dbDispatcher: CoroutineDispatcher,
) {
    private val queries = database.outstandingBillQueries

    // Falls back to a zero bill when nothing is stored for the currency.
    suspend fun findBillByCurrency(currency: Currency) = dbDispatcher {
        // The uppercased code is both the lookup key and the fallback's code, e.g. EUR with no
        // stored row yields OutstandingBill("EUR", 0).
        queries.selectByCurrency(currency.currencyCode.uppercase()).executeAsOneOrNull()
            ?: OutstandingBill(currency.currencyCode.uppercase(), BigDecimal.ZERO)
    }

    /**
     * The table is emptied and refilled in one transaction, so readers never see a half-replaced
     * set.
     */
    suspend fun replaceBills(bills: List<OutstandingBill>) = dbDispatcher {
        queries.transaction {
            queries.deleteAll()
            for (bill in bills) {
                queries.insert(bill)
            }
        }
    }
}
