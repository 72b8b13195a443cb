/*
 * Holds one JSON object's ten snake_case keys as Kotlin properties: the text fields and ridesCount
 * may be null, the three Long fields default to 0 and both flags to false.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serializes this type through a generated adapter, whose keys and defaults must match those
 * declared here.
 */
@JsonClass(generateAdapter = true)
public data class MembershipPlanItem(
    @Json(name = "vehicle_type") val vehicleTypeEntry: String? = null,
    @Json(name = "item_name") val name: String? = null,
    @Json(name = "item_description") val description: String? = null,
    @Json(name = "rides_count") val ridesCount: Int? = null,
    @Json(name = "free_time") val freeTime: Long = 0,
    @Json(name = "limited") val isLimited: Boolean = false,
    @Json(name = "time_limit") val timeLimit: Long = 0,
    @Json(name = "custom_pricing") val hasCustomPricing: Boolean = false,
    @Json(name = "custom_price") val customPriceValue: String? = null,
    @Json(name = "custom_step") val customStep: Long = 0,
)
