/*
 * Builds a missing report body by copying the latitude and longitude of a Coordinates value into
 * an Instance under missing_report.
 */
package bike.donkey.networking.requests

import bike.donkey.model.Coordinates
import com.google.gson.annotations.SerializedName

data class ReportMissingRequest(
    @SerializedName("missing_report")
    val missingReport: Instance,
) {
    companion object {
        fun create(coordinates: Coordinates): ReportMissingRequest {
            return ReportMissingRequest(
                missingReport = Instance(
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                ),
            )
        }
    }

    /**
     * Mutable fields default to 0.0, so an argument-free Instance sends zero coordinates instead
     * of omitting them.
     */
    data class Instance(
        @SerializedName("latitude")
        var latitude: Double = 0.0,

        @SerializedName("longitude")
        var longitude: Double = 0.0,
    )
}
