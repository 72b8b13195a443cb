package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.view.ext.formatAmount
import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class Cost(
	@Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO,
	@Json(name = "currency") val currencyCode: String? = null
) {
	/**
	 * Null when currencyCode is null; Currency.getInstance throws on an unknown code.
	 */
	val currency: Currency? get() = currencyCode?.let { Currency.getInstance(it) }
	val formatted get() = amount.formatAmount(currency)
}
