/*
 * Formats numbers and Money as currency text through FormatterRegistry.price; formatCurrency first
 * converts to BigDecimal and applies absValue before formatting.
 */
package app.view.ext

import bike.donkey.core.model.Money
import checks.absValue
import checks.toBigDecimal
import duration.format.FormatterRegistry
import java.util.Currency

fun Number.formatNumber(): String = FormatterRegistry.price.formatCurrency(this)

fun Number.formatCurrency(currency: Currency?) = toBigDecimal().absValue().formatAmount(currency)

fun Money.formatMoney() = amount.formatAmount(currency)

fun Number.formatAmount(currency: Currency?): String =
    FormatterRegistry.price.formatCurrency(this, currency)
