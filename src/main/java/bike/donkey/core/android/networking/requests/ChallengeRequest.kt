/*
 * Request body combining optional booking, location and subscription parts with a debt_only flag
 * that defaults to false when omitted from JSON.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeRequest(
    @Json(name = "booking") val booking: BookingRequest.Instance?,
    @Json(name = "location") val location: String?,
    @Json(name = "subscription") val subscription: BpwOffersRequest.MembershipRequest?,
    @Json(name = "debt_only") val debtOnly: Boolean = false
)
