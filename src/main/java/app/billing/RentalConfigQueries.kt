package app.billing

public class RentalConfigQueries(
  driver: q2.d_2,
  private val RentalConfigAdapter: RentalConfig2.RentalConfigColumnAdapters,
) : o2.j_2(driver) {
  public fun deleteAll() {
    f().Y0(-733181345, """DELETE FROM RentalConfig""", 0)
    g(-733181345) { emit ->
      emit("RentalConfig")
    }
  }

  public fun selectByBookingId(bookingId: Int): o2.d_2<RentalConfig2> = selectByBookingIdMapped(bookingId) {
      rentalId, bookingId_, welvetecInstructionTitle, welvetecInstructionDescription ->
    RentalConfig2(
      rentalId,
      bookingId_,
      welvetecInstructionTitle,
      welvetecInstructionDescription
    )
  }

  /**
   * Positions follow the SELECT * column order. The two ids are unwrapped with !! and throw on
   * NULL, while the instruction texts may be null.
   */
  public fun <T : Any> selectByBookingIdMapped(bookingId: Int, mapper: (rentalId: Int, bookingId: Int,
      welvetecInstructionTitle: String?, welvetecInstructionDescription: String?) -> T): o2.d_2<T> =
      RentalConfigForBookingQuery(bookingId) { cursor ->
    mapper(
      RentalConfigAdapter.rentalIdAdapter.b(cursor.getLong(0)!!),
      RentalConfigAdapter.bookingIdAdapter.b(cursor.getLong(1)!!),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  public fun insert(RentalConfig: RentalConfig2) {
    // Replaces, rather than rejects, a row that clashes on a unique key.
    f().Y0(-1877843039, """
        |INSERT OR REPLACE INTO RentalConfig (rentalId, bookingId, welvetecInstructionTitle, welvetecInstructionDescription) VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          a(0, RentalConfigAdapter.rentalIdAdapter.a(RentalConfig.rentalId))
          a(1, RentalConfigAdapter.bookingIdAdapter.a(RentalConfig.bookingId))
          e(2, RentalConfig.welvetecInstructionTitle)
          e(3, RentalConfig.welvetecInstructionDescription)
        }
    g(-1877843039) { emit ->
      emit("RentalConfig")
    }
  }

  private inner class RentalConfigForBookingQuery<out T : Any>(
    public val bookingId: Int,
    mapper: (q2.c_2) -> T,
  ) : o2.d_2<T>(mapper) {
    override fun <R> a(mapper: (q2.c_2) -> q2.b_2<R>) = this@RentalConfigQueries.f().F0(401353048, """SELECT * FROM RentalConfig WHERE bookingId = ?""", mapper, 1) {
      // The id is bound through the same adapter as in insert, so the Long compared matches what
      // was stored.
      a(0, RentalConfigAdapter.bookingIdAdapter.a(bookingId))
    }

    override fun toString(): String = "RentalConfig.sq:getForBooking"
  }
}
