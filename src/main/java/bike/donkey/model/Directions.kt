/*
 * Gson-mapped directions response in which routes hold legs with distance and duration, a bounding
 * box and an encoded overview polyline. Every constructor parameter has a default, so keys absent
 * from the JSON leave null or zero, and callers must check for null at each level.
 */
package bike.donkey.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class Directions(
    @SerializedName("routes")
    val routes: List<Route>? = null,
) {
    @Keep
    data class Route(
        @SerializedName("legs")
        val legs: List<Leg>? = null,
        @SerializedName("bounds")
        val bounds: Bounds? = null,
        @SerializedName("overview_polyline")
        val overviewPolyline: Polyline? = null,
    ) {
        @Keep
        data class Bounds(
            @SerializedName("northeast")
            private val northeast: Location? = null,
            @SerializedName("southwest")
            private val southwest: Location? = null,
        ) {
            /**
             * A new Coordinates is built on each read; it is null when the corner is absent, and a
             * corner without lat or lng gives 0.0.
             */
            val northeastLocation: Coordinates?
                get() = northeast?.let {
                    Coordinates(latitude = it.latitude, longitude = it.longitude)
                }

            val southwestLocation: Coordinates?
                get() = southwest?.let {
                    Coordinates(latitude = it.latitude, longitude = it.longitude)
                }

            @Keep
            data class Location(
                @SerializedName("lat")
                val latitude: Double = 0.0,
                @SerializedName("lng")
                val longitude: Double = 0.0,
            )
        }

        @Keep
        data class Leg(
            @SerializedName("distance")
            val distance: Distance? = null,
            @SerializedName("duration")
            val duration: Duration? = null,
        ) {
            /**
             * A missing value reads as 0, so an absent distance cannot be told apart from a zero
             * distance.
             */
            @Keep
            data class Distance(
                @SerializedName("value")
                val value: Int = 0,
            )

            @Keep
            data class Duration(
                @SerializedName("text")
                val text: String? = null,
            )
        }

        /**
         * points holds the encoded polyline string as received; nothing here decodes it.
         */
        @Keep
        data class Polyline(
            @SerializedName("points")
            val points: String? = null,
        )
    }
}
