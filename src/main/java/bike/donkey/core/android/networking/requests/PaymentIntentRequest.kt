package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data model for retrieving a payment intent.
 */
@JsonClass(generateAdapter = true)
public data class PaymentIntentRequest(
  @Json(name = "location") public val location: String?
)
