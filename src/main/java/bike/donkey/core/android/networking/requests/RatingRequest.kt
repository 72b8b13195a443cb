/*
 * Defines the rating request body, a RatingRequest that wraps one Instance under the "rating" key.
 * If reasons is omitted, it defaults to an empty set.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingRequest(@Json(name = "rating") val rating: Instance) {
  companion object {
    fun create(rentalId: Int, score: Int, kind: String, reasons: Set<String>): RatingRequest {
      return RatingRequest(Instance(rentalId, score, kind, reasons))
    }
  }

  @JsonClass(generateAdapter = true)
  data class Instance(
    @Json(name = "rental_id") val rentalId: Int,
    @Json(name = "score") val score: Int,
    @Json(name = "kind") val kind: String,
    @Json(name = "reasons") val reasons: Set<String> = emptySet()
  )
}
