package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both maps are required; Moshi generates the adapter that reads the "positive" and "negative"
 * keys.
 */
@JsonClass(generateAdapter = true)
public data class RatingReasons(
  @Json(name = "positive")
  public val positive: Map<String, ValdeNex>,
  @Json(name = "negative")
  public val negative: Map<String, ValdeNex>
)
