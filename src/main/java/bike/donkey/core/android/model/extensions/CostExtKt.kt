package bike.donkey.core.android.model.extensions

import app.view.ext.formatAmount
import bike.donkey.core.android.model.Cost
import java.math.BigDecimal
import java.util.Currency

/** One cost per currency, in the order the currencies first appear, with the amounts summed. */
fun List<Cost>.getTotalByCurrency(): List<Cost> =
    groupBy { it.currencyCode }.map { (code, costs) -> Cost(costs.fold(BigDecimal.ZERO) { sum, cost -> sum + cost.amount }, code) }

/** Each cost in its own currency, one per line; a cost without a currency shows the plain amount. */
fun List<Cost>.getFormatted(): String =
    joinToString("\n") { cost -> cost.amount.formatAmount(cost.currencyCode?.let(Currency::getInstance)) }
