package app.billing

import app.cash.sqldelight.ColumnAdapter

import java.math.BigDecimal

public data class OutstandingBill(
  public val currency: String,
  public val total: BigDecimal,
) {
  /**
   * Converts total between BigDecimal and the text kept in the column, and is used in both
   * directions.
   */
  public class OutstandingBillColumnAdapters(
    public val totalAdapter: ColumnAdapter<BigDecimal, String>,
  )
}
