/*
 * Request body for creating a ticket: a nested "ticket" object with vehicle id, issue type,
 * message and severity level.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCreationRequest(
  @Json(name = "ticket") val ticket: Instance,
) {

  @JsonClass(generateAdapter = true)
  data class Instance(
    @Json(name = "bike_id") val vehicleId: Int,
    @Json(name = "issue_type") val issueType: String,
    @Json(name = "message") val message: String,
    @Json(name = "severity_level") val severityLevel: String,
  )

  companion object {
    /**
     * Wraps the four values in the nested Instance so callers pass them flat.
     */
    fun create(
      vehicleId: Int,
      issueType: String,
      message: String,
      severityLevel: String
    ): TicketCreationRequest {
      return TicketCreationRequest(
        ticket =Instance(vehicleId = vehicleId, issueType = issueType, message = message, severityLevel = severityLevel)
      )
    }
  }
}
