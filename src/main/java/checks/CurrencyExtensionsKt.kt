package checks

import java.util.Currency

fun Currency?.minorUnitDigits() =
    when {
        this?.currencyCode == "DKK" -> 0
        else -> 2
    }

/**
 * Unknown ISO 4217 codes give null instead of throwing.
 */
fun String.toCurrencyOrNull(): Currency? =
    try {
        Currency.getInstance(this)
    } catch (e: IllegalArgumentException) {
        null
    }

fun Currency?.orEuro(): Currency = this ?: Currency.getInstance("EUR")

/**
 * Falls back to EUR when the currency is null.
 */
fun Currency?.orDefault(): Currency = orEuro()
