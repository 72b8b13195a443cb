package app.util

import java.math.BigDecimal

/** Amounts for totals, where a missing amount counts as zero. */
object TotalCalc {
    fun amount(value: BigDecimal?): BigDecimal = value ?: BigDecimal.ZERO
}
