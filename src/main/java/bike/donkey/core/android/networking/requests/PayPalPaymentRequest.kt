/*
 * Payment request body whose nonce is sent as payment_method_nonce, plus required device_data and
 * a nullable location string.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PayPalPaymentRequest(
  @Json(name = "payment_method_nonce") public val nonce: String,
  @Json(name = "device_data") public val deviceData: String,
  @Json(name = "location") public val location: String?
)
