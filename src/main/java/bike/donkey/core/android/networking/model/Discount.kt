/*
 * Holds one discount read from JSON: the source's id, name and type, a percentage, an optional
 * code and a vehicle limit. Any key that is absent takes the default shown here, so sourceId
 * becomes -1.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Discount(
  @Json(name = "source_id") public val sourceId: Int = -1,
  @Json(name = "source_name") public val sourceName: String? = null,
  @Json(name = "source_type") public val sourceTypeValue: String? = null,
  @Json(name = "percentage") public val percentage: Int = 0,
  @Json(name = "code") public val code: String? = null,
  @Json(name = "max_vehicles") public val maxVehicles: Int = 0
)
