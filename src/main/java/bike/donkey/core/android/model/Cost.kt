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
	 * Currency.getInstance throws on a null or unknown code, so this fails when currencyCode is
	 * null.
	 */
	val currency: Currency get() = Currency.getInstance(currencyCode)
	val formatted get() = amount.formatAmount(currency)
}
