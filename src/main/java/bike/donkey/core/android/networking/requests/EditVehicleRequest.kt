/*
 * Carries a vehicle's name, serial number and position as a JSON body with snake_case keys, and
 * its companion factory splits a Coordinates value into the separate latitude and longitude
 * fields.
 */
package bike.donkey.core.android.networking.requests

import bike.donkey.core.model.Coordinates
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditVehicleRequest(
    @Json(name = "name") val name: String,
    @Json(name = "serial_number") val serialNumber: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
) {

    companion object {
        fun create(name: String, serialNumber: String, location: Coordinates): EditVehicleRequest {
            return EditVehicleRequest(name, serialNumber, location.latitude, location.longitude)
        }
    }
}
