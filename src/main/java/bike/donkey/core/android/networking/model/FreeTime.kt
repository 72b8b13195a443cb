/*
 * Has the same shape as Discount but grants minutes, a Long, instead of a percentage. The @Json
 * names map the snake_case keys, and missing keys take these defaults.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeTime(
  @Json(name = "source_id") public val sourceId: Int = -1,
  @Json(name = "source_name") public val sourceName: String? = null,
  @Json(name = "source_type") public val sourceTypeValue: String? = null,
  @Json(name = "minutes") public val minutes: Long = 0L,
  @Json(name = "code") public val code: String? = null,
  @Json(name = "max_vehicles") public val maxVehicles: Int = 0
)
