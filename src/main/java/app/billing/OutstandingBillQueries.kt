/*
 * Reads and writes the OutstandingBill table through a SqlDriver, and the adapter's totalAdapter
 * turns totals into text and back. selectByCurrency returns a Query backed by the inner
 * OutstandingBillForCurrencyQuery. That query binds the currency each time it executes and
 * registers its listeners on the whole OutstandingBill table. deleteAll and insert notify that
 * table once their SQL has run, so any such query is told to re-run.
 */
package app.billing

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import java.math.BigDecimal

public class OutstandingBillQueries(
  driver: SqlDriver,
  private val OutstandingBillAdapter: OutstandingBill.OutstandingBillColumnAdapters,
) : TransacterImpl(driver) {
  public fun deleteAll() {
    driver.execute(-1957906888, """DELETE FROM OutstandingBill""", 0)
    notifyQueries(-1957906888) { emit ->
      emit("OutstandingBill")
    }
  }

  public fun selectByCurrency(currency: String): Query<OutstandingBill> =
      selectByCurrencyMapped(currency) { currency_, total ->
    OutstandingBill(
      currency_,
      total
    )
  }

  /**
   * Both columns are read with !!, so a row with a null currency or total throws here instead of
   * reaching the mapper.
   */
  public fun <T : Any> selectByCurrencyMapped(currency: String, mapper: (currency: String,
      total: BigDecimal) -> T): Query<T> = OutstandingBillForCurrencyQuery(currency) { cursor ->
    mapper(
      cursor.getString(0)!!,
      OutstandingBillAdapter.totalAdapter.decode(cursor.getString(1)!!)
    )
  }

  public fun insert(OutstandingBill: OutstandingBill) {
    // OR REPLACE lets a row that clashes on a unique key, which may be the currency, overwrite the
    // stored bill instead of failing.
    driver.execute(11383226, """
        |INSERT OR REPLACE INTO OutstandingBill (currency, total)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, OutstandingBill.currency)
          // The total is non-null in OutstandingBill, so it is encoded to text every time.
          bindString(1, OutstandingBillAdapter.totalAdapter.encode(OutstandingBill.total))
        }
    notifyQueries(11383226) { emit ->
      emit("OutstandingBill")
    }
  }

  private inner class OutstandingBillForCurrencyQuery<out T : Any>(
    public val currency: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The currency field is bound again on every execute, so a re-run after a notification filters
     * by the same value.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>) = this@OutstandingBillQueries.driver.executeQuery(564135737, """SELECT * FROM OutstandingBill WHERE currency = ?""", mapper, 1) {
      bindString(0, currency)
    }

    /**
     * The listener is tied to the table and not to one currency, so a write for any currency
     * notifies this query.
     */
    override fun addListener(listener: Query.Listener) {
      this@OutstandingBillQueries.driver.addListener("OutstandingBill", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      this@OutstandingBillQueries.driver.removeListener("OutstandingBill", listener = listener)
    }

    override fun toString(): String = "OutstandingBill.sq:getForCurrency"
  }
}
