package app.billing

import java.math.BigDecimal

public class OngoingChargeQueries(
  driver: q2.d_2,
  private val OngoingChargeAdapter: OngoingCharge.Adapter,
) : o2.j_2(driver) {
  public fun deleteAll() {
    f().Y0(60575530, """DELETE FROM OngoingCharge""", 0)
    g(60575530) { emit ->
      emit("OngoingCharge")
    }
  }

  public fun selectAll(): o2.d_2<OngoingCharge> = selectAllMapped { id, paidWith, total ->
    OngoingCharge(
      id,
      paidWith,
      total
    )
  }

  /**
   * Reads by position from SELECT *, so the columns must stay in the order id, paidWith, total. A
   * NULL id throws; paidWith and total pass through as null.
   */
  public fun <T : Any> selectAllMapped(mapper: (num: Long, paidWith: String?, total: BigDecimal?) -> T): o2.d_2<T> =
      o2.e_2.a(496155507, arrayOf("OngoingCharge"), f(), "OngoingCharge.sq", "get", """SELECT * FROM OngoingCharge""") {
    val id = it.getLong(0)!!
    val paidWith = it.getString(1)
    // Total is stored as text, and the adapter runs only on non-null values, so a NULL column
    // gives a null total.
    val total = it.getString(2)?.let { OngoingChargeAdapter.totalAdapter.b(it) }
    mapper(
      id,
      paidWith,
      total
    )
  }

  public fun insert(OngoingCharge: OngoingCharge) {
    // A row that clashes on a unique key is replaced rather than rejected.
    f().Y0(496164652, """
        |INSERT OR REPLACE INTO OngoingCharge (id, paidWith, total)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          a(0, OngoingCharge.id)
          e(1, OngoingCharge.paidWith)
          e(2, OngoingCharge.total?.let { OngoingChargeAdapter.totalAdapter.a(it) })
        }
    g(496164652) { emit ->
      emit("OngoingCharge")
    }
  }
}
