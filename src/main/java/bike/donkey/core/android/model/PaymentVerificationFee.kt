/*
 * Holds a fee as decimal text plus a currency code, uses defaults when the JSON omits them, and
 * formats the fee lazily for display.
 */
package bike.donkey.core.android.model

import app.view.ext.formatAmount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class PaymentVerificationFee(
        @Json(name = "value") val feeRaw: String = DEFAULT_FEE_RAW,
        @Json(name = "currency") val currencyCode: String = "EUR",
) {
    // Raw fee formatted as an amount in its currency
    val fee: String by lazy {
        // This throws on first access if feeRaw isn't a decimal or currencyCode isn't a known ISO
        // 4217 code.
        BigDecimal(feeRaw).formatAmount(Currency.getInstance(currencyCode))
    }

    private companion object {
        @Deprecated("Don't rely on a fixed price as it may change on server")
        const val DEFAULT_FEE_RAW = "0.5"
    }
}
