/*
 * Wraps a problem report under the single key "problem_report". Instance holds the issue ids plus
 * an optional rental id, comment and coordinates, each defaulting to null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemReportRequest(
  @Json(name = "problem_report")
  val problemReport: Instance
) {

  @JsonClass(generateAdapter = true)
  data class Instance(
    @Json(name = "problem_issue_ids")
    val issueIds: List<Int>,
    @Json(name = "rental_id")
    val rentalId: Int? = null,
    @Json(name = "comment")
    val comment: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null
  )

  companion object {
    /**
     * Builds the wrapper and its Instance in one call, so create(listOf(3)) yields a report with
     * only issue ids set.
     */
    fun create(
      issueIds: List<Int>,
      rentalId: Int? = null,
      comment: String? = null,
      latitude: Double? = null,
      longitude: Double? = null
    ) = ProblemReportRequest(Instance(issueIds, rentalId, comment, latitude, longitude))
  }
}
