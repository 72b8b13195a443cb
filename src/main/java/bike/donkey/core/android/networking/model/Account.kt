/*
 * Defines the account payload as a Moshi data class, decoded and encoded by AccountJsonAdapter.
 * Each property maps to its snake_case JSON key. The list, consent and reservation properties have
 * defaults for absent keys, while currency and the three fee maps are nullable with no defaults.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Currency

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "id")
    val id: Int,
    @Json(name = "supported_vehicle_types")
    val supportedVehicleTypeValues: List<String> = emptyList(),
    @Json(name = "day_deals")
    val dayDeals: List<EvleRix> = emptyList(),
    @Json(name = "collect_consent")
    val consentRequired: Boolean = false,
    @Json(name = "currency")
    val currency: Currency?,
    @Json(name = "relocation_fees")
    val relocationFeesRaw: Map<String, String>?,
    @Json(name = "lost_vehicle_fees")
    val lostVehicleFeesRaw: Map<String, String>?,
    @Json(name = "lost_insured_vehicle_fees")
    val lostInsuredVehicleFeesRaw: Map<String, String>?,
    @Json(name = "reservations")
    val reservationsValue: Map<String, Reservation>? = null,
) {
    /**
     * Reservation settings stored per map key. Every property has a default, so an empty JSON
     * object decodes to a disabled reservation with no fee or duration.
     */
    @JsonClass(generateAdapter = true)
    data class Reservation(
        @Json(name = "reservation_enabled")
        val isEnabled: Boolean = false,
        @Json(name = "reservation_fee")
        val feeValue: String? = null,
        @Json(name = "reservation_time_minutes")
        val duration: Long? = null,
    )
}
