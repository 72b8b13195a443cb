/*
 * Describes a lock as sent over JSON, binding each snake_case key to a property. Every property
 * has a default, so a missing key still yields a usable object.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lock(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "bike_id") val bikeId: Int? = null,
    @Json(name = "device_name") val deviceName: String = "",
    @Json(name = "manufacturer_name") val manufacturer: String? = null,
    @Json(name = "online_provider") val onlineProvider: String? = null,
    @Json(name = "online_provider_api_id") val onlineProviderApiId: String? = null,
    @Json(name = "battery_percentage") val batteryPercentage: Int? = null,
    @Json(name = "battery_percentage_checked_at") val updatedAt: String? = null,
    @Json(name = "state") val stateEntry: String? = null,
) {
    /**
     * Holds a single nullable state text read from a "state" key.
     */
    @JsonClass(generateAdapter = true)
    data class State(@Json(name = "state") val stateText: String?)
}
