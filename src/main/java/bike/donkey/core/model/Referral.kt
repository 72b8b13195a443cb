/*
 * Holds referral data read from JSON by key name; absent keys fall back to these defaults, with
 * freeRideTime becoming 15.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Referral(
    @Json(name = "code") val code: String = "",
    @Json(name = "free_rides") val freeRides: Int = 0,
    @Json(name = "free_rides_time") val freeRideTime: Long = 15,
    @Json(name = "free_months") val freeMonths: Long = 0
)
