/*
 * Holds one hub record decoded from JSON by Moshi, mapping the JSON keys to Kotlin properties.
 * Every property has a default, so a payload missing any key still decodes: counts, capacities and
 * repair times fall back to zero, the vehicle maps to empty, and text fields to null. Latitude and
 * longitude arrive as strings and must be parsed before any numeric use.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.model.Identifier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds the adapter for this class at compile time, so decoding doesn't
 * rely on reflection.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * When a key is absent, the generated adapter leaves that constructor parameter out, so its
 * default applies; accountId is then -1. An explicit JSON null for a non-nullable field, such as
 * radius or a count, throws JsonDataException instead of taking the default.
 */
data class HubSpot(
    @Json(name = "id") val identifierRaw: Identifier? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "latitude")         val latitude: String? = null,
    @Json(name = "longitude")         val longitude: String? = null,

    @Json(name = "hub_type")        val spotTypeEntry: String? = null,
    @Json(name = "account_id")        val accountId: Int = -1,

    @Json(name = "radius")         val radius: Long = 0,
    // Other
    @Json(name = "state")         val state: String? = null,
    @Json(name = "optimal_capacity")         val optimal: Int = 0,
    @Json(name = "maximum_capacity")         val max: Int = 0,
    @Json(name = "vehicles_count") val current: Int = 0,

    @Json(name = "vehicles") val allVehicles: Map<String, Int> = emptyMap(),
    @Json(name = "available_vehicles_count")         val availableVehiclesCount: Int = 0,
    @Json(name = "available_vehicles")         val availableVehicles: Map<String, Int> = emptyMap(),
    @Json(name = "rented_vehicles_count")         val rentedVehiclesCount: Int = 0,

    //Disabled
    @Json(name = "disabled_vehicles_count")         val disabledVehiclesCount: Int = 0,
    @Json(name = "disabled_vehicles")         val disabledVehicles: Map<String, Int> = emptyMap(),

    ///and ticket-related
    @Json(name = "total_time_to_repair")         val timeToFix: Int = 0,
    @Json(name = "avg_time_to_repair_disabling_tickets")         val avgTimeToFixDisabling: Int = 0,
    @Json(name = "time_to_repair_disabling_tickets")         val timeToFixDisabling: Int = 0,
    @Json(name = "disabling_tickets_count")         val disablingTicketsCount: Int = 0,
    @Json(name = "pickup_tickets_count")         val pickupTicketsCount: Int = 0,
    @Json(name = "battery_low_tickets_count")         val batteryLowTicketsCount: Int = 0,
    @Json(name = "open_tickets_count")         val openTicketsCount: Int = 0,
    @Json(name = "open_ticket_vehicles_count")         val openTicketVehiclesCount: Int = 0,

    ///Other
    @Json(name = "batteries_to_swap")         val batteriesToSwap: Int = 0,
    @Json(name = "time_zone")         val timeZone: String? = null,
    @Json(name = "allowed_vehicle_types")   val restrictedToTypesValues : List<String>? = null
)
