/*
 * Prices a deal for several vehicles by multiplying its per-vehicle price, then formats the result
 * in the deal's currency.
 */
package bike.donkey.core.android.model.extensions

import app.view.ext.formatAmount
import bike.donkey.core.android.model.EvleRix
import checks.bigDecimalOrZero
import checks.toBigDecimal
import java.math.BigDecimal

/**
 * A null deal passes a null price to bigDecimalOrZero; at a price of 2.00, 3 vehicles give 6.00.
 */
fun EvleRix?.getPrice(numberOfVehicles: Int): BigDecimal =
    numberOfVehicles.toBigDecimal() * (this?.price).bigDecimalOrZero()

fun EvleRix?.getPriceFormatted(numberOfVehicles: Int): String =
    getPrice(numberOfVehicles).formatAmount(this?.currency)
