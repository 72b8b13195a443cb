/*
 * Stores BigDecimal columns as text; toPlainString writes 1E+3 as "1000", never exponent form.
 */
package app.billing

import app.cash.sqldelight.ColumnAdapter
import java.math.BigDecimal

internal object DecimalStringAdapter : ColumnAdapter<BigDecimal, String> {
    override fun decode(databaseValue: String) = BigDecimal(databaseValue)
    override fun encode(value: BigDecimal) = value.toPlainString()
}
