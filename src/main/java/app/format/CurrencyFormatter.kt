/*
 * Formats a number as money, with the euro as the default currency argument.
 */
package app.format

import java.util.Currency

interface CurrencyFormatter {
    fun formatCurrency(value: Number, withCurrency: Currency? = defaultCurrency): String

    companion object {
        val defaultCurrency: Currency = Currency.getInstance("EUR")
    }
}
