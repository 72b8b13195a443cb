/*
 * Holds a client secret and a payment method id, both nullable and null when missing from the
 * JSON.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingIntent(
        @Json(name = "client_secret") val clientSecret: String? = null,
        @Json(name = "payment_method_id") val paymentMethodId: String? = null,
)
