/*
 * Pairs a HubSpot read from the "hub" key with the list under "vehicles", which may be null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleHub(

    @Json(name = "hub") val hubSpot: HubSpot,
    @Json(name = "vehicles") val vehicles: List<Vehicle>?
)
