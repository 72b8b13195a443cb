/*
 * Reads and writes the RentalConfig table through a SqlDriver, and the two adapters convert rental
 * and booking ids between Int and the Long values the driver uses. selectByBookingId returns a
 * Query backed by the inner RentalConfigForBookingQuery, which binds the encoded booking id on
 * each run and listens on the RentalConfig table. deleteAll and insert notify that table after
 * their SQL runs, so every listening query is told to re-run.
 */
package app.billing

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class RentalConfigQueries(
  driver: SqlDriver,
  private val RentalConfigAdapter: RentalConfig2.RentalConfigColumnAdapters,
) : TransacterImpl(driver) {
  public fun deleteAll() {
    driver.execute(-733181345, """DELETE FROM RentalConfig""", 0)
    notifyQueries(-733181345) { emit ->
      emit("RentalConfig")
    }
  }

  public fun selectByBookingId(bookingId: Int): Query<RentalConfig2> = selectByBookingIdMapped(bookingId) {
      rentalId, bookingId_, welvetecInstructionTitle, welvetecInstructionDescription ->
    RentalConfig2(
      rentalId,
      bookingId_,
      welvetecInstructionTitle,
      welvetecInstructionDescription
    )
  }

  /**
   * Both id columns are read with !! and then decoded. A row with a null id throws here, while a
   * null title or description is passed on as null.
   */
  public fun <T : Any> selectByBookingIdMapped(bookingId: Int, mapper: (rentalId: Int, bookingId: Int,
      welvetecInstructionTitle: String?, welvetecInstructionDescription: String?) -> T): Query<T> =
      RentalConfigForBookingQuery(bookingId) { cursor ->
    mapper(
      RentalConfigAdapter.rentalIdAdapter.decode(cursor.getLong(0)!!),
      RentalConfigAdapter.bookingIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public fun insert(RentalConfig: RentalConfig2) {
    // OR REPLACE lets a row that clashes on a unique key overwrite the stored config instead of
    // failing.
    driver.execute(-1877843039, """
        |INSERT OR REPLACE INTO RentalConfig (rentalId, bookingId, welvetecInstructionTitle, welvetecInstructionDescription) VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Ids go through the same adapters that decode them on read, so a stored row maps back
          // to the same Int values.
          bindLong(0, RentalConfigAdapter.rentalIdAdapter.encode(RentalConfig.rentalId))
          bindLong(1, RentalConfigAdapter.bookingIdAdapter.encode(RentalConfig.bookingId))
          bindString(2, RentalConfig.welvetecInstructionTitle)
          bindString(3, RentalConfig.welvetecInstructionDescription)
        }
    notifyQueries(-1877843039) { emit ->
      emit("RentalConfig")
    }
  }

  private inner class RentalConfigForBookingQuery<out T : Any>(
    public val bookingId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The booking id is encoded with the same bookingIdAdapter that insert uses, so the WHERE
     * clause compares values in the form they were stored.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>) = this@RentalConfigQueries.driver.executeQuery(401353048, """SELECT * FROM RentalConfig WHERE bookingId = ?""", mapper, 1) {
      bindLong(0, RentalConfigAdapter.bookingIdAdapter.encode(bookingId))
    }

    /**
     * The listener is tied to the whole RentalConfig table, so a write for any booking notifies
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
      this@RentalConfigQueries.driver.addListener("RentalConfig", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      this@RentalConfigQueries.driver.removeListener("RentalConfig", listener = listener)
    }

    override fun toString(): String = "RentalConfig.sq:getForBooking"
  }
}
