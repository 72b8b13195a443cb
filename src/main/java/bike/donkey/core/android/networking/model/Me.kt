/*
 * Maps a JSON account payload covering server time, state, subscription, wallet, referral,
 * rentals, bookings, bills and minimum balance requirements onto Kotlin data classes with Moshi.
 * Each property is bound to its JSON key by @Json, and every property has a default, so a key that
 * is absent from the payload takes that default.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.core.model.Referral
import checks.toBigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency

/**
 * generateAdapter = true has Moshi use a dedicated adapter class for this type instead of
 * reflection, and each nested class below requests its own.
 */
@JsonClass(generateAdapter = true)
data class Me(
    @Json(name = "server_time") val serverTimeValue: String? = null,
    @Json(name = "state") val state: bike.donkey.core.android.model.Me.State = bike.donkey.core.android.model.Me.State.RIDE_ON,
    @Json(name = "subscription") val membership: Membership? = null,
    @Json(name = "wallet") val wallet: Wallet? = null,
    @Json(name = "referral") val referral: Referral? = null,
    @Json(name = "rentals") val rentals: List<Rental> = emptyList(),
    @Json(name = "booking_authorization_disabled") val bookingAuthorizationDisabled: Boolean = false,
    @Json(name = "finished_bookings_count") val finishedBookingsCount: Int = 0,
    @Json(name = "ongoing_booking_charges") val ongoingBookingCharges: List<Charge>? = null,
    @Json(name = "outstanding_bills") val outstandingBills: Map<String, Bill>? = null,
    @Json(name = "needsToAcceptTNC") val requiresTncAcceptation: Boolean = true,
    @Json(name = "bpw_min_reqs") val bpwMinAmounts: BpwMinAmounts? = null,
    @Json(name = "bpw_payment_method_to_supported_gateway") val bpwPaymentMethods: Map<String, String>? = null
) {

    /**
     * A charge whose id key is missing gets -1, and a missing total reads as zero.
     */
    @JsonClass(generateAdapter = true)
    data class Charge(
        @Json(name = "id") val id: Int = -1,
        @Json(name = "paid_with") val paidWith: String? = null,
        @Json(name = "total") val amount: BigDecimal = 0.toBigDecimal()
    )

    /**
     * Bill takes its amount from total_due_dec_str, and outstandingBills holds these keyed by
     * string.
     */
    @JsonClass(generateAdapter = true)
    data class Bill(
        @Json(name = "total_due_dec_str") val amount: BigDecimal = 0.toBigDecimal()
    )

    /**
     * A missing requirement reads as a zero minimum balance with a null currency.
     */
    @JsonClass(generateAdapter = true)
    data class BpwMinAmounts(
        @Json(name = "currency") val currency: Currency? = null,
        @Json(name = "min_req_balance_to_start_booking") val minReqBalance: BigDecimal = 0.toBigDecimal()
    )
}
