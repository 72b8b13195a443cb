/*
 * Models the wallet top-up details decoded from JSON with Moshi. Only the current balance is
 * required; the minimum funds, debt, booking cost breakdown, membership total and outstanding
 * ongoing-booking price all default to null when absent. Generated adapters map each nested type.
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TopUpDetails(
    @Json(name = "current_wallet_balance") val balance: BigDecimal,
    @Json(name = "min_req_funds") val minFunds: BigDecimal? = null,
    @Json(name = "debt") val debt: Debt? = null,
    @Json(name = "booking") val booking: Booking? = null,
    @Json(name = "subscription") val subscription: Membership? = null,
    @Json(name = "ongoing_booking_outstanding_price") val ongoingBooking: BigDecimal? = null,
) {

    @JsonClass(generateAdapter = true)
    data class Debt(
        @Json(name = "total_due_dec_str") val total: BigDecimal,
        @Json(name = "items") val items: List<DebtItem>,
    )

    @JsonClass(generateAdapter = true)
    data class DebtItem(
        @Json(name = "model") val reason: String
    )

    @JsonClass(generateAdapter = true)
    data class Booking(
        @Json(name = "insurance") val insurance: BigDecimal? = null,
        @Json(name = "day_deals") val dayDeals: BigDecimal? = null,
        @Json(name = "reservation") val reservation: BigDecimal? = null,
        @Json(name = "total") val total: BigDecimal? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Membership(
        @Json(name = "total") val total: BigDecimal,
    )
}
