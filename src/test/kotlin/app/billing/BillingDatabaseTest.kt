/*
 * Runs the charge and bill repositories against an Android SQLite database under Robolectric. The
 * test writes one charge and one bill, then reads both back. It also checks that a currency with
 * no stored row still yields a bill.
 */
package app.billing

import android.app.Application
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingDatabaseTest {
    /**
     * A null database name gives an in-memory database, so each test instance starts empty.
     */
    private val database = BillingDatabase.create(
        AndroidSqliteDriver(BillingDatabase.schema(), RuntimeEnvironment.getApplication(), null),
        OngoingCharge.Adapter(DecimalStringAdapter),
        OutstandingBill.OutstandingBillColumnAdapters(DecimalStringAdapter),
        RentalConfig2.RentalConfigColumnAdapters(IntColumnAdapter, IntColumnAdapter),
    )

    @Test
    fun storesAndReadsOngoingChargesAndOutstandingBills() = runBlocking {
        // Unconfined runs coroutine work on the calling thread until it suspends, which keeps the
        // repository calls on the runBlocking thread.
        val charges = OngoingChargeRepository(database, Dispatchers.Unconfined)
        val bills = OutstandingBillRepository(database, Dispatchers.Unconfined)

        charges.replaceCharges(listOf(OngoingCharge(7, "card", BigDecimal("12.50"))))
        bills.replaceBills(listOf(OutstandingBill("EUR", BigDecimal("3.20"))))

        assertEquals(listOf(OngoingCharge(7, "card", BigDecimal("12.50"))), charges.getAllCharges())
        assertEquals(OutstandingBill("EUR", BigDecimal("3.20")), bills.findBillByCurrency(Currency.getInstance("EUR")))
        // A currency with no stored bill still returns a bill whose total is zero, not null.
        assertEquals(BigDecimal.ZERO, bills.findBillByCurrency(Currency.getInstance("DKK")).total)
    }
}
