/*
 * Wraps a coordinate pair in the request body {"missing_report": {"latitude", "longitude"}}, and
 * create builds it from a Coordinates value.
 */
package bike.donkey.core.android.networking.requests

import bike.donkey.core.model.Coordinates
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportMissingRequest(@Json(name = "missing_report") val missingReport: Instance) {
    companion object {
        /**
         * Only latitude and longitude are copied; nothing else from Coordinates reaches the body.
         */
        fun create (coordinates: Coordinates): ReportMissingRequest {
            return ReportMissingRequest(Instance(coordinates.latitude, coordinates.longitude))
        }
    }

    @JsonClass(generateAdapter = true)
    data class Instance (
        @Json(name = "latitude") var latitude: Double = 0.0,
        @Json(name = "longitude") var longitude: Double = 0.0
    )
}
