/*
 * Referral data read through Gson; every parameter has a default, so an absent JSON key keeps it,
 * e.g. free ride time 15.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class Referral (
    @SerializedName("code")
    val code: String = "",

    @SerializedName("free_rides")
    val freeRides: Int = 0,

    @SerializedName("free_rides_time")
    val freeRideTime: Long = 15,

    @SerializedName("free_months")
    val freeMonths: Long = 0
)
