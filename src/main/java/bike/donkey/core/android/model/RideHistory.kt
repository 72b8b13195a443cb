/*
 * Moshi models for the ride-history response: overall totals, then bookings, each holding rentals
 * with costs, switches and start and end locations. Every constructor parameter has a default, so
 * a missing JSON key decodes to zero, -1, null, false or an empty list instead of failing. Color,
 * state and vehicle type arrive as raw strings. Computed getters turn those strings into typed
 * values on each access.
 */
package bike.donkey.core.android.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import bike.donkey.core.R
import bike.donkey.core.android.model.extensions.entryToVehicleType
import bike.donkey.core.model.Coordinates
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RideHistory(
    @Json(name = "total_bookings_count")
    val ridesCount: Int = 0,
    @Json(name = "total_co2_savings")
    val co2Savings: Double = 0.0,
    @Json(name = "total_distance")
    val distance: Long = 0,
    @Json(name = "bookings")
    val bookings: List<Booking> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Booking(
        @Json(name = "id")
        val id: Int = -1,
        @Json(name = "start_date")
        val startAt: Date? = null,
        @Json(name = "end_date")
        val endAt: Date? = null,
        @Json(name = "timezone")
        val timezone: String? = null,
        @Json(name = "duration")
        val duration: Int = 0,
        @Json(name = "total_cost")
        val totalCost: List<Cost> = emptyList(),
        @Json(name = "alert")
        val hasAlert: Boolean = false,
        @Json(name = "pickup_name")
        val pickupName: String? = null,
        @Json(name = "rentals")
        val rentals: List<Rental> = emptyList(),
        val isFirstInMonth: Boolean = false,
        val isDetailed: Boolean = false,
    )

    @JsonClass(generateAdapter = true)
    data class Rental(
        @Json(name = "id")
        val id: Int = -1,
        @Json(name = "vehicle")
        val vehicleName: String? = null,
        @Json(name = "vehicle_type")
        val vehicleTypeEntry: String? = null,
        @Json(name = "pickup_name")
        val pickupName: String? = null,
        @Json(name = "state")
        val stateEntry: String? = null,
        @Json(name = "color")
        val colorEntry: String? = null,
        @Json(name = "start_rental_coordinates")
        val startRentalLocation: Location? = null,
        @Json(name = "end_rental_coordinates")
        val syveFenLocation: Location? = null,
        @Json(name = "pickup_time")
        val pickupTime: Date? = null,
        @Json(name = "start_time")
        val startTime: Date? = null,
        @Json(name = "end_time")
        val endTime: Date? = null,
        @Json(name = "end_name")
        val endName: String? = null,
        @Json(name = "switches")
        val switches: List<Switch> = emptyList(),
        @Json(name = "total_cost")
        val totalCost: List<Cost> = emptyList()
    ) {

        // Recomputed from colorEntry on every access rather than stored, so it always reflects the
        // raw string.
        val color: Color
            get() = Color.fromEntry(colorEntry)

        val state: State
            get() = State.fromEntry(stateEntry)

        enum class Color(
            val entry: String,
            @ColorRes val colorRes: Int
        ) {
            GREEN("green", R.color.boring_green),
            YELLOW("yellow", R.color.orange_yellow),
            RED("red", R.color.orangey_red),
            GREY("grey", R.color.light_blue_grey);

            companion object {
                private val map: Map<String, Color> = values().associateBy(Color::entry)
                /**
                 * The lookup is an exact, case-sensitive match on the entry string. For example,
                 * "yellow" gives YELLOW, while "Yellow", "blue" or null all fall back to GREEN.
                 */
                fun fromEntry(entry: String?) = entry?.let(map::get) ?: GREEN
            }
        }

        @JsonClass(generateAdapter = true)
        data class Location(
            @Json(name = "latitude")
            val latitude: Double? = null,
            @Json(name = "longitude")
            val longitude: Double? = null
        ) {
            /**
             * Built only when both parts are present. For example, latitude 52.3 with a null
             * longitude gives null rather than a partial coordinate.
             */
            val coordinates: Coordinates?
                get() = if (latitude != null && longitude != null)
                    Coordinates(latitude, longitude)
                else null
        }

        enum class State(
            val entry: String,
            @StringRes
            val stringRes: Int? = null
        ) {
            /**
             * NORMAL, CANCELLED and PENALTY_WAIVED leave stringRes null, so only the other four
             * states have a detail text resource.
             */
            NORMAL("normal"),
            CANCELLED("cancelled"),
            LOST_PENALTY_CHARGED("lost_penalty_charged", R.string.ride_history_details_text_lost_fee_charged),
            RELOCATION_PENALTY_CHARGED("relocation_penalty_charged", R.string.ride_history_details_text_relocation_fee_charged),
            UNCHARGEABLE("unchargeable", R.string.ride_history_details_text_unchargeable),
            PENALTY_WAIVED("penalty_waived"),
            PROBLEMATIC_END("problematic_end", R.string.ride_history_details_text_problematic_end);

            companion object {
                private val map = values().associateBy(State::entry)
                /**
                 * A null or unrecognised state string, such as "refunded", maps to NORMAL, so
                 * stringRes is null for it as well.
                 */
                fun fromEntry(entry: String?) = entry?.let(map::get) ?: NORMAL
            }
        }

        // One vehicle switch within a rental: when it happened and the name of the vehicle left
        // behind. Both are nullable because either key may be missing.
        @JsonClass(generateAdapter = true)
        data class Switch(
            @Json(name = "switched_at")
            val atTime: Date? = null,
            @Json(name = "switched_from")
            val fromVehicle: String? = null
        )

        // Resolved on each access by the entryToVehicleType extension from the raw vehicle_type
        // string, the same way color and state are derived.
        val vehicleType: VehicleType
            get() = vehicleTypeEntry.entryToVehicleType()
    }
}
