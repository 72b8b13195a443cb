/*
 * Holds a fee amount and its currency, both required strings under JSON keys of the same names.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdyenInitialFeeResponse(
  @Json(name = "amount")
  public val amount: String,
  @Json(name = "currency")
  public val currency: String,
)
