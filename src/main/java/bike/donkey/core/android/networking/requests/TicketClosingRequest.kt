/*
 * Request body for closing a ticket: a nested "ticket" object carrying a pertinence string, plus
 * an optional "new_tyre_pressure".
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketClosingRequest(
  @Json(name = "ticket") val ticket: Instance,
  @Json(name = "new_tyre_pressure") val tyrePressure: Float? = null
) {

  @JsonClass(generateAdapter = true)
  data class Instance(
    @Json(name = "pertinence") val pertinence: String
  )

  companion object {
    /**
     * Builds the nested Instance from the pertinence string, so callers need not construct it
     * themselves.
     */
    fun create(pertinence: String, tyrePressure : Float?): TicketClosingRequest {
      return TicketClosingRequest(
          ticket = Instance(pertinence),
          tyrePressure = tyrePressure
      )
    }
  }
}
