/*
 * Holds a reservation's fee text and time in minutes, both null when absent from JSON.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationPricing(
    @Json(name = "reservation_fee") val feeValue: String? = null,
    @Json(name = "reservation_time_minutes") val duration: Long? = null,
)
