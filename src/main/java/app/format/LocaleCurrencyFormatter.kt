/*
 * Formats amounts for the locale derived from the given language, with no forced decimals, at most
 * two, rounded half up. Both formats are built lazily on first use. Each call formats a
 * cloneFormat result of one of them: the currency format when a currency is given, or the plain
 * number format when it is null.
 */
package app.format

import checks.cloneFormat
import checks.toLocale
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency

class LocaleCurrencyFormatter(private val language: String) : CurrencyFormatter {
    private val locale by lazy {
        language.toLocale()
    }

    private val currencyFormat by lazy {
        val format = NumberFormat.getCurrencyInstance(locale)
        format.minimumIntegerDigits = 1
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        format.roundingMode = RoundingMode.HALF_UP
        format
    }

    private val numberFormat by lazy {
        val format = NumberFormat.getNumberInstance(locale)
        format.minimumIntegerDigits = 1
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 2
        format.roundingMode = RoundingMode.HALF_UP
        format
    }

    override fun formatCurrency(value: Number, withCurrency: Currency?): String {
        return withCurrency?.let {
            currencyFormat.cloneFormat().apply {
                currency = it
            }.format(value.toDouble())
        } ?: numberFormat.cloneFormat().format(value.toDouble())
    }
}
