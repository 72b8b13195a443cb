/*
 * Stores a verification fee amount and currency code parsed with Moshi, and formats them as a
 * price when fee is first read.
 */
package bike.donkey.model

import app.view.ext.formatPrice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class PaymentVerificationFee(
        @Json(name = "value")
        val feeRaw: String = DEFAULT_FEE_RAW,

        @Json(name = "currency")
        val currencyCode: String = "EUR",

        ) {
    val fee: String by lazy {
        // A feeRaw that isn't a decimal throws NumberFormatException, and an unknown currency code
        // throws IllegalArgumentException.
        BigDecimal(feeRaw).formatPrice(Currency.getInstance(currencyCode))
    }

    private companion object {
        @Deprecated("needs to be fetched from the server")
        const val DEFAULT_FEE_RAW = "0.5"
    }
}
