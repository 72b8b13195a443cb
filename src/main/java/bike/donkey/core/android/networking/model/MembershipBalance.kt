/*
 * Holds ride and time usage for one vehicle type. A missing used_rides or time_limit reads as
 * zero, while a missing rides_limit or time_left stays null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipBalance (

    @Json(name = "vehicle_type")
    val vehicleTypeEntry: String? = null,

    @Json(name = "used_rides")
    val usedRides: Int = 0,

    @Json(name = "rides_limit")
    val ridesLimit: Int? = null,

    @Json(name = "time_limit")
    val timeLimit: Long = 0L,

    @Json(name = "time_left")
    val timeLeft: Long? = null,
)
