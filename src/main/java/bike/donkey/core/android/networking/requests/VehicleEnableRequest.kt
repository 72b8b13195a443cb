/*
 * Request body shaped as {"bike": {"hub_id": n}}. create wraps a hub id in the nested Instance,
 * and the annotations ask Moshi to generate both adapters.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleEnableRequest(
    @Json(name = "bike")
    val vehicle: Instance
) {
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "hub_id")
        val hubId: Int
    )

    companion object {
        fun create(hubId: Int): VehicleEnableRequest =
            VehicleEnableRequest(Instance(hubId))
    }
}
