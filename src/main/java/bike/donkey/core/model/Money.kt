/*
 * Pairs a BigDecimal amount with a currency that may be null.
 */
package bike.donkey.core.model

import java.math.BigDecimal
import java.util.Currency

data class Money(
    val amount: BigDecimal,
    val currency: Currency?,
)

fun BigDecimal.toMoney(currency: Currency?) = Money(this, currency)
