/*
 * Holds one vehicle record as the server sends it, decoded by Moshi from JSON. Every property has
 * a default, so a response that omits any key still decodes. Type, state, connectivity, provider
 * and battery fields stay as raw strings, and latitude and longitude arrive as text rather than
 * numbers. Moshi has no built-in Date adapter, so the instance decoding this class needs one
 * registered for the Date fields.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi codegen builds the adapter at compile time and uses a default only when a key is absent.
 * An explicit JSON null for a non-nullable property such as accuracy throws JsonDataException. For
 * hasBatteryLatch, a missing key gives false, while "releasable_battery": null gives null.
 */
@JsonClass(generateAdapter = true)
data class Vehicle(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "hub_id") val hubId: Int? = null,
    @Json(name = "type") val typeEntry: String? = null,
    @Json(name = "bike_type") val bikeType: String? = null,
    @Json(name = "state") val stateEntry: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "hub_name") val hubName: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "accuracy") val accuracy: Int = 0,
    @Json(name = "total_time_to_repair") val timeToFix: Int = 0,
    @Json(name = "time_to_repair_disabling_tickets") val timeToFixDisabling: Int = 0,
    @Json(name = "open_tickets_count") val openTicketsCount: Int = 0,
    @Json(name = "disabling_tickets_count") val disablingTicketsCount: Int = 0,
    @Json(name = "pickup_tickets_count") val pickupTicketsCount: Int = 0,
    @Json(name = "battery_low_tickets_count") val batteryLowTicketsCount: Int = 0,
    @Json(name = "serial_number") val serialNumber: String? = null,
    @Json(name = "lock") val lock: Lock? = null,

    @Json(name = "connectivity") val connectivityEntry: String? = null,
    @Json(name = "online_provider") val onlineProviderEntry: String? = null,
    @Json(name = "online_provider_api_id") val onlineProviderApiId: String? = null,
    @Json(name = "range") val rangeText: String? = null,
    @Json(name = "battery_level") val batteryLevel: Double? = null,
    @Json(name = "low_range") val lowRange: Boolean = false,
    @Json(name = "releasable_battery") val hasBatteryLatch: Boolean? = false,
    @Json(name = "battery_state") val batteryStateEntry: String? = null,
    @Json(name = "battery_lock_state") val batteryLockStateEntry: String? = null,
    @Json(name = "tyre_pressure_predicted") val tyrePressurePredicted: Float? = null,
    @Json(name = "tyre_pressure_last_known") val tyrePressureLastKnown: Float? = null,
    @Json(name = "tyre_pressure_last_updated_at") val tyrePressureUpdatedAt: Date? = null,
    @Json(name = "latest_data_received_at") val iotsLatestDataReceivedAt: Date? = null,
)
