package bike.donkey.core.android.model

import bike.donkey.core.R
import com.squareup.moshi.Json

/** In JSON (a booking's vehicle_type) each type is its entry. */
enum class VehicleType(val entry: String, val nameStringId: Int, val isElectric: Boolean) {
    @Json(name = "bike") BIKE("bike", R.plurals.vehicle_bike, false),
    @Json(name = "ebike") EBIKE("ebike", R.plurals.vehicle_ebike, true),
    @Json(name = "cargo") CARGO("cargo", R.plurals.cargo_bike, false),
    @Json(name = "ecargo") ECARGO("ecargo", R.plurals.ecargo_bike, true),
    @Json(name = "escooter") ESCOOTER("escooter", R.plurals.vehicle_escooter, true),
    @Json(name = "trailer") TRAILER("trailer", R.plurals.vehicle_trailer, false);

    /** The vehicle's picture in its rental card and when picked in a list. */
    val rentalIcon: Int get() = R.drawable.bike_icn

    /** The vehicle's picture while it can be picked up. */
    val pickupIcon: Int
        get() = when {
            this == TRAILER -> R.drawable.pickup_marker_trailer_small
            isElectric -> R.drawable.pickup_marker_electric_small
            else -> R.drawable.pickup_marker_small
        }

    /** The vehicle's picture while it cannot be picked. */
    val disabledIcon: Int get() = R.drawable.inactive_marker_small

    /** The pin placed where the rider says the vehicle stands. */
    val pinLocation: Int get() = R.drawable.ic_pin_location_orange

    /** The type's longer name, as in "electric bike". */
    val longerNameStringId: Int
        get() = when (this) {
            BIKE -> R.string.vehicle_bike_long
            EBIKE -> R.string.vehicle_ebike_long
            CARGO -> R.string.vehicle_cargo_long
            ECARGO -> R.string.vehicle_ecargo_long
            ESCOOTER -> R.string.vehicle_escooter_long
            TRAILER -> R.string.vehicle_trailer_long
        }

    /** The label of the type's ride count, as in "E-bike rides". */
    val ridesStringId: Int
        get() = when (this) {
            BIKE -> R.string.vehicle_bike_rides
            EBIKE -> R.string.vehicle_ebike_rides
            CARGO -> R.string.vehicle_cargo_rides
            ECARGO -> R.string.vehicle_ecargo_rides
            ESCOOTER -> R.string.vehicle_escooter_rides
            TRAILER -> R.string.vehicle_trailer_rides
        }

    companion object {
        val DEFAULT = BIKE

        fun fromEntry(entry: String?): VehicleType? = values().firstOrNull { it.entry == entry }
    }
}
