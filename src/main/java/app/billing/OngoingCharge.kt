/*
 * Ongoing charge row; its Adapter carries the BigDecimal-to-text conversion for total.
 */
package app.billing

import app.cash.sqldelight.ColumnAdapter
import java.math.BigDecimal

data class OngoingCharge(val id: Long, val paidWith: String?, val total: BigDecimal?) {
    class Adapter(val totalAdapter: ColumnAdapter<BigDecimal, String>)
}
