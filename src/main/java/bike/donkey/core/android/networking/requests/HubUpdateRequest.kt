package bike.donkey.core.android.networking.requests

import bike.donkey.core.model.Coordinates
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  A request to modify information about an existing hub
 *
 *  @property hub The hub to update the information for
 */
@JsonClass(generateAdapter = true)
data class HubUpdateRequest(@Json(name = "hub") val hub: Instance) {


    /**
     * This object is nested under the "hub" key, so the body is {"hub": {...}} rather than flat
     * fields. It has no defaults, so every field must be passed.
     */
    @JsonClass(generateAdapter = true)
    data class Instance(
            @Json(name = "name") val name: String,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "optimal_capacity") val optimalCapacity: Int,
            @Json(name = "maximum_capacity") val maximumCapacity: Int,
            @Json(name = "make_public") val makePublic: Boolean?)

    /**
     * create splits Coordinates into separate latitude and longitude fields. makePublic defaults
     * to null, which is dropped unless the writer serializes nulls.
     */
    companion object {

        /**
         *  Create a HubUpdateRequest from the given hub properties
         *
         *  @param location         The hub's physical location
         *  @param optimalCapacity  The hub's optimal capacity
         *  @param maximumCapacity  The hub's maximum capacity
         *  @return A HubUpdateRequest
         */
        fun create(
                name: String,
                location: Coordinates,
                optimalCapacity: Int,
                maximumCapacity: Int,
                makePublic: Boolean? = null
        ): HubUpdateRequest = HubUpdateRequest(HubUpdateRequest.Instance(
                name = name,
                latitude = location.latitude,
                longitude = location.longitude,
                optimalCapacity = optimalCapacity,
                maximumCapacity = maximumCapacity,
                makePublic = makePublic
        ))
    }
}
