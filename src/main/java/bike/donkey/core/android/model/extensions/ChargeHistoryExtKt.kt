/*
 * Sums a list of charges into one Cost per currency code, in the order each currency first
 * appears, and joins those sums into one display string.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.Charge
import bike.donkey.core.android.model.Cost
import checks.joinWithPlus

val List<Charge>.total: List<Cost>
    get() = groupBy { charge ->
        charge.currencyCode
    }.map { entry ->
        val sum = entry.value.fold(0L.toBigDecimal()) { acc, next -> acc + next.total }
        Cost(
            amount = sum,
            currencyCode = entry.key
        )
    }

val List<Charge>.totalFormatted: String
    get() = total.joinWithPlus { it.formatted }
