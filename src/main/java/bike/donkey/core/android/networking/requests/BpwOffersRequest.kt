/*
 * Declares a JSON request body holding an optional booking, two optional flags and a membership
 * subscription. Moshi generates adapters for these classes because of @JsonClass(generateAdapter =
 * true), and the @Json names fix the snake_case keys.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * subscription has no default, so every construction must pass it explicitly, even though null is
 * allowed.
 */
@JsonClass(generateAdapter = true)
data class BpwOffersRequest(
    @Json(name = "booking") val booking: BookingRequest.Instance? = null,
    @Json(name = "debt_only") val debtOnly: Boolean? = null,
    @Json(name = "offers_only") val offersOnly: Boolean? = null,
    @Json(name = "subscription") val subscription: MembershipRequest?,
) {
    /**
     * planReferenceCode is required and non-null, while paymentOptionId defaults to null when
     * omitted.
     */
    @JsonClass(generateAdapter = true)
    data class MembershipRequest(
        @Json(name = "plan_reference_code") val planReferenceCode: String,
        @Json(name = "payment_option_id") val paymentOptionId: String? = null,
    )
}
