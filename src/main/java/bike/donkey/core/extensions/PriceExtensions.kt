package bike.donkey.core.extensions

import app.view.ext.formatPrice
import java.math.BigDecimal
import java.util.Currency

/** The number as a BigDecimal amount. */
val Int.numberHelper: BigDecimal
    get() = BigDecimal(this)

/** The amount with its currency, as the app formats prices. */
fun BigDecimal.pricePlainString(currency: Currency): String = formatPrice(currency)

/** The currency, or euros when there is none. */
val Currency?.safeCurrencySymbol: Currency
    get() = this ?: Currency.getInstance("EUR")
