/*
 * Holds an account snapshot that reuses the networking Me types for charges, bills and minimum
 * payment amounts. Every field has a default, so Me() gives state RIDE_ON, no rentals, zero
 * finished bookings and requiresTncAcceptation set to true.
 */
package bike.donkey.core.android.model

import androidx.annotation.Keep
import bike.donkey.core.android.networking.model.Me as MeResponse
import bike.donkey.core.model.Referral
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class Me(
    val serverTimeValue: String? = null,
    val state: State = State.RIDE_ON,
    val membership: Membership? = null,
    val wallet: Wallet? = null,
    val referral: Referral? = null,
    val rentals: List<Rental> = listOf(),
    val bookingAuthorizationDisabled: Boolean = false,
    val finishedBookingsCount: Int = 0,
    val ongoingBookingCharges: List<MeResponse.Charge>? = null,
    val outstandingBills: Map<String, MeResponse.Bill>? = null,
    val requiresTncAcceptation: Boolean = true,
    val bpwMinAmounts: MeResponse.BpwMinAmounts? = null,
    val bpwPaymentMethods: Map<String, String>? = null,
) {
    @Keep
    @JsonClass(generateAdapter = false)
    enum class State {
        @Json(name = "ride_on")
        RIDE_ON,

        @Json(name = "unchargeable")
        UNCHARGEABLE,

        @Json(name = "organizer_unchargeable")
        ORGANIZER_UNCHARGEABLE,

        @Json(name = "card_authentication_required")
        CARD_AUTHENTICATION_REQUIRED
    }
}
