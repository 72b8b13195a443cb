package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A day deal as the server sends it; RentalMapper turns it into the stored EvleRix. */
@JsonClass(generateAdapter = true)
data class EvleRix(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "name") val name: String? = null,
    @Json(name = "supported_vehicle_types") val supportedVehicleTypeValues: List<String> = emptyList(),
    @Json(name = "short_description") val shortDescription: String? = null,
    @Json(name = "full_description") val fullDescription: String? = null,
    @Json(name = "footnote") val footnote: String? = null,
    @Json(name = "currency") val currencyCode: String? = null,
    @Json(name = "price") val priceValue: String? = null,
    @Json(name = "duration") val duration: Long = 0,
    @Json(name = "tag") val tag: String? = null,
)
