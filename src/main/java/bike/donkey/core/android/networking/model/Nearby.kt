/*
 * Models a nearby-hubs JSON response for Moshi code generation: hub and account lists, optional
 * weekly schedules per hub, and the applied area filter, with JSON keys renamed to Kotlin
 * properties.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Hubs and accounts are required, and a missing schedules key falls back to null through its
 * default; area has no default, so it must always be passed, even as null.
 */
@JsonClass(generateAdapter = true)
data class Nearby(
    @Json(name = "hubs") val hubSpots: List<HubSpot>,
    @Json(name = "accounts") val accounts: List<Account>,
    @Json(name = "schedules") val scheduleValues: List<Schedule>? = null,
    @Json(name = "applied_filter") val area: Area?
) {
    /**
     * Both corners default to null, so an empty object is accepted.
     */
    @JsonClass(generateAdapter = true)
    data class Area(
        @Json(name = "top_right") val northeast: String? = null,
        @Json(name = "bottom_left") val southwest: String? = null
    )

    /**
     * Every weekday key is required and has no default.
     */
    @JsonClass(generateAdapter = true)
    data class Schedule(
        @Json(name = "hub_id") val hubId: Int,
        @Json(name = "monday") val monday: WorkingHours,
        @Json(name = "tuesday") val tuesday: WorkingHours,
        @Json(name = "wednesday") val wednesday: WorkingHours,
        @Json(name = "thursday") val thursday: WorkingHours,
        @Json(name = "friday") val friday: WorkingHours,
        @Json(name = "saturday") val saturday: WorkingHours,
        @Json(name = "sunday") val sunday: WorkingHours
    ) {
        /**
         * Missing keys give an empty hours string and a day that is not closed.
         */
        @JsonClass(generateAdapter = true)
        data class WorkingHours(
            @Json(name = "opening_hours") val openingHoursValue: String = "",
            @Json(name = "closed_all_day") val isClosed: Boolean = false
        )
    }
}
