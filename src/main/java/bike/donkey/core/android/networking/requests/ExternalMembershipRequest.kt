/*
 * Models the JSON body for an external membership request, whose only field, "validation", holds a
 * payload specific to each variant; Foli's payload is a card number and birth year.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface ExternalMembershipRequest<out T : ExternalMembershipRequest.Validation> {
    @Json(name = "validation")
    val validation: T

    @JsonClass(generateAdapter = true)
    class Foli(override val validation: FoliValidation) : ExternalMembershipRequest<Foli.FoliValidation> {

        /**
         * Builds the nested FoliValidation from the two raw strings so callers need not create it
         * themselves.
         */
        constructor(cardNumber: String, birthYear: String) : this(FoliValidation(cardNumber, birthYear))

        @JsonClass(generateAdapter = true)
        data class FoliValidation(
            @Json(name = "card_number") val cardNumber: String,
            @Json(name = "year_of_birth") val birthYear: String) : Validation
    }

    interface Validation
}
