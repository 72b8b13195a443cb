/*
 * Models the wallet payload: two required balances, an optional currency and an optional auto
 * top-up offer, plus nested types for offers and top-up results. Each `@Json` name maps a
 * snake_case JSON key to a Kotlin property, and Moshi builds the adapters. `TopUpDetail` stores
 * the raw state string and turns it into `State` only when read, so an unrecognised state never
 * makes parsing fail.
 */
package bike.donkey.core.android.networking.model

import checks.toBigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class Wallet(
    @Json(name = "deposited") val deposited: BigDecimal,
    @Json(name = "bonus") val bonus: BigDecimal,
    @Json(name = "currency") val currency: Currency?,
    @Json(name = "auto_topup_offer") val elmeLinOffer: Offer?
) {
    /**
     * Every property has a default, so a missing key takes that default rather than throwing,
     * unlike `deposited` and `bonus` in `Wallet`; note that `minAmountTotal` is read from the
     * `total` key.
     */
    @JsonClass(generateAdapter = true)
    data class Offer(
        @Json(name = "uuid") val id: String = "",
        @Json(name = "currency") val currency: Currency? = null,
        @Json(name = "amount") val amount: BigDecimal = 0.toBigDecimal(),
        @Json(name = "bonus") val bonus: BigDecimal = 0.toBigDecimal(),
        @Json(name = "tag") val tag: String? = null,
        @Json(name = "default") val isDefault: Boolean = false,
        @Json(name = "min_amount") val minAmount: BigDecimal = 0.toBigDecimal(),
        @Json(name = "total") val minAmountTotal: BigDecimal = 0.toBigDecimal()
    )

    /**
     * Both parts are required; a top-up response pairs the charge outcome with the wallet it
     * produced.
     */
    @JsonClass(generateAdapter = true)
    data class TopUp(@Json(name = "topup") val detail: TopUpDetail, @Json(name = "wallet") val wallet: Wallet)

    @JsonClass(generateAdapter = true)
    data class TopUpDetail(
        @Json(name = "id") val id: Int,
        @Json(name = "state") val stateEntry: String,
        @Json(name = "charge_error") val error: String? = null,
        @Json(name = "client_secret") val clientSecret: String? = null,
        @Json(name = "payment_method_id") val paymentMethodId: String? = null,
        @Json(name = "currency_exchange") val currencyExchange: Boolean? = false
    ) {
        /**
         * Computed on every access from `stateEntry`; for example "pending" is not in the map and
         * so reads as `FAILED`.
         */
        val state: State
            get() = State.fromValue(stateEntry)

        enum class State(private val value: String) {
            SUCCESS("success"),
            FAILED("failed"),
            AUTHENTICATION_REQUIRED("authentication_required");

            companion object {
                /**
                 * Keyed by the exact, case-sensitive wire string, so "success" finds `SUCCESS` but
                 * "SUCCESS" does not.
                 */
                private val valueMap = entries.associateBy(State::value)

                /**
                 * Default to failed, in case of unknown error
                 */
                fun fromValue(value: String) = valueMap[value] ?: FAILED
            }
        }
    }
}
