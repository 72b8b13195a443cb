/*
 * Runs the SQL for the OngoingCharge table through the given SqlDriver: it clears the table, reads
 * every row and inserts or replaces one row. The total column is kept as text, and the adapter's
 * totalAdapter turns it into a BigDecimal on read and back into text on write. Each write ends
 * with notifyQueries on "OngoingCharge", so queries listening on that table are told to re-run.
 */
package app.billing

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import java.math.BigDecimal

public class OngoingChargeQueries(
  driver: SqlDriver,
  private val OngoingChargeAdapter: OngoingCharge.Adapter,
) : TransacterImpl(driver) {
  public fun deleteAll() {
    // The zero parameter count means no binder is needed, and the notify that follows is what
    // tells listening queries that the table is now empty.
    driver.execute(60575530, """DELETE FROM OngoingCharge""", 0)
    notifyQueries(60575530) { emit ->
      emit("OngoingCharge")
    }
  }

  public fun selectAll(): Query<OngoingCharge> = selectAllMapped { id, paidWith, total ->
    OngoingCharge(
      id,
      paidWith,
      total
    )
  }

  public fun <T : Any> selectAllMapped(mapper: (num: Long, paidWith: String?, total: BigDecimal?) -> T): Query<T> =
      Query(496155507, arrayOf("OngoingCharge"), driver, "OngoingCharge.sq", "get", """SELECT * FROM OngoingCharge""") {
    // The id column is read with !!, so a row with a null id throws here instead of reaching the
    // mapper.
    val id = it.getLong(0)!!
    val paidWith = it.getString(1)
    // A null total column stays null; only a non-null string is passed to decode.
    val total = it.getString(2)?.let { OngoingChargeAdapter.totalAdapter.decode(it) }
    mapper(
      id,
      paidWith,
      total
    )
  }

  public fun insert(OngoingCharge: OngoingCharge) {
    // OR REPLACE lets a row that clashes on a unique key overwrite the stored row instead of
    // failing.
    driver.execute(496164652, """
        |INSERT OR REPLACE INTO OngoingCharge (id, paidWith, total)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindLong(0, OngoingCharge.id)
          bindString(1, OngoingCharge.paidWith)
          bindString(2, OngoingCharge.total?.let { OngoingChargeAdapter.totalAdapter.encode(it) })
        }
    notifyQueries(496164652) { emit ->
      emit("OngoingCharge")
    }
  }
}
