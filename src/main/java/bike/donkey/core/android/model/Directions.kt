/*
 * Describes a directions response as nested immutable data classes that Moshi fills by the JSON
 * keys named in @Json: a response holds routes, and each route holds legs, a bounding box and an
 * overview polyline string. Every property has a default, so a missing key yields null, 0 or 0.0
 * rather than a parse failure.
 */
package bike.donkey.core.android.model

import androidx.annotation.Keep

import bike.donkey.core.model.Coordinates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Directions(
    @Json(name = "routes") val routes: List<Route>? = null,
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Route(
        @Json(name = "legs") val legs: List<Leg>? = null,
        @Json(name = "bounds") val bounds: Bounds? = null,
        @Json(name = "overview_polyline") val overviewPolyline: Polyline? = null,
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class Bounds(
            @Json(name = "northeast") val northeast: Location? = null,
            @Json(name = "southwest") val southwest: Location? = null,
        ) {

            /**
             * Builds a fresh Coordinates from the northeast corner on each read; null when the
             * northeast key was absent or null.
             */
            val northeastLocation: Coordinates?
                get() = northeast?.let {
                    Coordinates(
                        latitude = northeast.latitude,
                        longitude = northeast.longitude
                    )
                }

            /**
             * Same conversion for the southwest corner, the box corner opposite northeastLocation.
             */
            val southwestLocation: Coordinates?
                get() = southwest?.let {
                    Coordinates(
                        latitude = southwest.latitude,
                        longitude = southwest.longitude
                    )
                }

            /**
             * A missing lat or lng reads as 0.0, so a partial object gives a real-looking point on
             * the equator or prime meridian instead of null.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class Location(
                @Json(name = "lat") val latitude: Double = 0.0,
                @Json(name = "lng") val longitude: Double = 0.0,
            )
        }

        @JsonClass(generateAdapter = true)
        @Keep
        data class Leg(
            @Json(name = "distance") val distance: Distance? = null,
            @Json(name = "duration") val duration: Duration? = null,
        ) {
            /**
             * value falls back to 0 when the key is missing, so a zero distance and an absent one
             * look the same.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class Distance(
                @Json(name = "value") val value: Int = 0,
            )

            @JsonClass(generateAdapter = true)
            @Keep
            data class Duration(
                @Json(name = "text") val text: String? = null,
            )
        }

        @JsonClass(generateAdapter = true)
        @Keep
        data class Polyline(
            @Json(name = "points") val points: String? = null,
        )
    }

}
