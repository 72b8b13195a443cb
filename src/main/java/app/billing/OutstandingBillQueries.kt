package app.billing

import java.math.BigDecimal

public class OutstandingBillQueries(
  driver: q2.d_2,
  private val OutstandingBillAdapter: OutstandingBill.OutstandingBillColumnAdapters,
) : o2.j_2(driver) {
  public fun deleteAll() {
    f().Y0(-1957906888, """DELETE FROM OutstandingBill""", 0)
    g(-1957906888) { emit ->
      emit("OutstandingBill")
    }
  }

  public fun selectByCurrency(currency: String): o2.d_2<OutstandingBill> =
      selectByCurrencyMapped(currency) { currency_, total ->
    OutstandingBill(
      currency_,
      total
    )
  }

  /**
   * Both columns are unwrapped with !!, so a NULL currency or total throws instead of reaching the
   * mapper.
   */
  public fun <T : Any> selectByCurrencyMapped(currency: String, mapper: (currency: String,
      total: BigDecimal) -> T): o2.d_2<T> = OutstandingBillForCurrencyQuery(currency) { cursor ->
    mapper(
      cursor.getString(0)!!,
      OutstandingBillAdapter.totalAdapter.b(cursor.getString(1)!!)
    )
  }

  public fun insert(OutstandingBill: OutstandingBill) {
    // A row that clashes on a unique key is replaced, so inserting again overwrites the total.
    f().Y0(11383226, """
        |INSERT OR REPLACE INTO OutstandingBill (currency, total)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          e(0, OutstandingBill.currency)
          e(1, OutstandingBillAdapter.totalAdapter.a(OutstandingBill.total))
        }
    g(11383226) { emit ->
      emit("OutstandingBill")
    }
  }

  /**
   * Holds the currency so that each run of the query binds it as the single parameter.
   */
  private inner class OutstandingBillForCurrencyQuery<out T : Any>(
    public val currency: String,
    mapper: (q2.c_2) -> T,
  ) : o2.d_2<T>(mapper) {
    override fun <R> a(mapper: (q2.c_2) -> q2.b_2<R>) = this@OutstandingBillQueries.f().F0(564135737, """SELECT * FROM OutstandingBill WHERE currency = ?""", mapper, 1) {
      e(0, currency)
    }

    override fun toString(): String = "OutstandingBill.sq:getForCurrency"
  }
}
