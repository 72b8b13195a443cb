/*
 * Computes trip prices from a Pricing table keyed by minute points. dailyPrices lists one price
 * per 1440-minute step: it has points.size entries plus one per step from the last point up to
 * 20160 minutes. For example, 3 points ending at 1440 give 3 + 13 = 16 entries, and entry 4 prices
 * 2880 minutes.
 */
package app.donkey.state

import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.Pricing
import checks.bigDecimalOrZero
import checks.intOrZero
import java.math.BigDecimal
import java.math.RoundingMode

// Prices in one-day (1440 minute) steps, positioned relative to the last pricing point
fun Pricing.dailyPrices() =
        (1..(points.size + ((20160L.coerceAtLeast(points.lastOrNull().intOrZero().toLong()) - points.lastOrNull().intOrZero()) / 1440L)).toInt())
                .map { priceForMinutes(points.lastOrNull().intOrZero() + ((it - points.size) * 1440L)) }

fun Pricing?.priceForMinutes(paidMinutes: Long, evleRix: EvleRix? = null): BigDecimal {
    if (this == null) return BigDecimal.ZERO
    // When points are ascending, this is the smallest tier covering the paid minutes.
    val nextPoint = points.firstOrNull { it >= paidMinutes }
    var price = evleRix?.price.bigDecimalOrZero()
    if (paidMinutes > 0) {
        val customPrice = customPrice
        when {
            customPrice != null && customStep > 0 -> {
                // Custom pricing charges for whole steps rounded up. Example: 25 minutes with step
                // 10 and price 1.00 gives ceil(2.5) = 3, so 3.00.
                val points = (paidMinutes
                        .toBigDecimal()
                        .divide(
                                customStep.toBigDecimal(),
                                RoundingMode.CEILING
                        ) *
                        customPrice)
                price = price.add(points)
            }
            nextPoint != null -> {
                price = price.add(list.get(nextPoint.toString()))
            }
            else -> {
                val lastPointValue = points.lastOrNull().intOrZero()
                val lastPointPrice = list.get(lastPointValue.toString()) ?: BigDecimal.ZERO
                // Beyond the last point, each started day adds additionalDay. Example: last point
                // 1440 priced 10, paid 3000 gives 1560 / 1440 ≈ 1.08, ceil 2, so 10 + 2 ×
                // additionalDay.
                val remainingTimePrice = (paidMinutes - lastPointValue).toDouble() / 1440L
                price = price.add(lastPointPrice
                        .add(BigDecimal(Math.ceil(remainingTimePrice).toString()) * additionalDay)
                )
            }
        }
    }
    return price

}
