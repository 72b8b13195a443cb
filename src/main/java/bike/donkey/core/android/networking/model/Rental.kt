/*
 * Describes one rental as Moshi reads it from JSON, mapping each snake_case key to a property.
 * Timestamps, state, rental type and end mode stay raw strings, while vehicle, hub, free time,
 * discount and the day deal are decoded as nested objects.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so a key missing from the JSON keeps it: -1 for the three ids,
 * false for the non-null flags and null elsewhere. The day_deal key is stored in evleRix.
 */
@JsonClass(generateAdapter = true)
data class Rental(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "started_at") val startedAt: String? = null,
    @Json(name = "pickup_at") val pickupAt: String? = null,
    @Json(name = "finished_at") val finishedAt: String? = null,
    @Json(name = "expires_at") val expiresAt: String? = null,
    @Json(name = "last_activity_at") val lastActivityAtText: String? = null,
    @Json(name = "state") val stateValue: String? = null,
    @Json(name = "rental_type") val typeValue: String? = null,
    @Json(name = "rsk") val rsk: String? = null,
    @Json(name = "theft_insurance") val theftInsurance: Boolean = false,
    @Json(name = "reservation") val reservation: Boolean = false,
    @Json(name = "vehicle") val vehicle: Vehicle? = null,
    @Json(name = "hub") val hub: Hub? = null,
    @Json(name = "free_time") val freeTime: FreeTime? = null,
    @Json(name = "discount") val discount: Discount? = null,
    @Json(name = "day_deal") val evleRix: EvleRix? = null,
    @Json(name = "end_mode") val endMode: String? = null,
    @Json(name = "finished_with_vehicle") val finishedWithVehicle: Boolean? = null,
    @Json(name = "welvetec_photo_required") val welvetecPhotoRequired: Boolean = false,
    @Json(name = "booking_organizer_id") val organizerId: Int = -1,
    @Json(name = "booking_id") val bookingId: Int = -1,
    @Json(name = "was_added") val wasAdded: Boolean = false
)
