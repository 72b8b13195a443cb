/*
 * Holds pricing data read from JSON, mapping each snake_case key to a property through @Json.
 * Because every property has a default, a missing key gives an empty duration list or null.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.core.android.model.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true asks Moshi to create this class's adapter at build time instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class Pricing(
    @Json(name = "duration") val listValue: List<Price> = emptyList(),
    @Json(name = "theft_insurance") val theftInsuranceValue: String? = null,
    @Json(name = "theft_insurance_factor") val theftInsuranceFactor: Float? = null,
    @Json(name = "just_ride_theft_insurance_type") val justRideTheftInsuranceTypeEntry: String? = null,
    @Json(name = "theft_insurance_type") val theftInsuranceTypeEntry: String? = null,
    @Json(name = "theft_insurance_hour_price") val theftInsuranceHourValue: String? = null,
    @Json(name = "currency") val currencyCode: String? = null,
    @Json(name = "vehicle_type") val vehicleTypeName: String? = null,
    @Json(name = "reservation") val reservation: ReservationPricing? = null,
)
