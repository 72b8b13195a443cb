/*
 * Charge holds one payment charge decoded from JSON by a Moshi-generated adapter, and every field
 * has a default, so a missing key still yields an object. Raw string codes for state, payment type
 * and error map to nested enums through lookup maps keyed by each constant's entry. Computed
 * getters turn amounts, the date and codes into display values, and all amounts use the Currency
 * derived from currencyCode. Each getter recomputes on every access and caches nothing.
 */
package bike.donkey.core.android.model

import app.view.ext.format
import app.view.ext.formatAmount
import app.view.ext.getStringOrEmpty
import bike.donkey.core.R
import checks.toPositiveOrNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

@JsonClass(generateAdapter = true)
data class Charge(
        @Json(name = "id") val id: Int = -1,
        @Json(name = "paid_with") val paymentTypeEntry: String? = null,
        @Json(name = "currency") val currencyCode: String? = null,
        @Json(name = "created_at") val createdAt: Date? = null,
        @Json(name = "authorized") val authorized: BigDecimal = BigDecimal.ZERO,
        @Json(name = "released") val released: BigDecimal = BigDecimal.ZERO,
        @Json(name = "charged") val charged: BigDecimal = BigDecimal.ZERO,
        @Json(name = "refunded") val refunded: BigDecimal = BigDecimal.ZERO,
        @Json(name = "total") val total: BigDecimal = BigDecimal.ZERO,
        @Json(name = "state") val stateEntry: String? = null,
        @Json(name = "error") val errorEntry: String? = null
) {

    enum class State(val entry: String, val backgroundRes: Int? = null) {

        SUCCESS("success"),
        ERROR("error", R.drawable.background_error_layer_red),
        PENDING("pending", R.drawable.background_error_layer_yellow);

        companion object {
            /**
             * The map is built once from all constants, so each lookup is a single map read rather
             * than a scan over values().
             */
            private val map = values().associateBy(State::entry)

            /**
             * A null or unrecognised entry falls back to SUCCESS, which has no backgroundRes, so
             * an unknown state gets no background.
             */
            fun fromEntry(entry: String?) = map[entry] ?: SUCCESS
        }
    }

    enum class PaymentType(val entry: String,
                           val nameRes: Int,
                           val imageRes: Int) {

        CREDIT_CARD("credit_card", R.string.payment_method_card, R.drawable.payment_card_icn),
        WALLET("wallet", R.string.wallet_feature_title, R.drawable.wallet_new_icn),
        PAYPAL("paypal", R.string.payment_method_paypal, R.drawable.paypal_icn),
        IDEAL("ideal", R.string.payment_method_ideal, R.drawable.ideal_icn),
        BANCONTACT("sepa", R.string.bancontact, R.drawable.bancontact_icn);

        companion object {
            private val map = PaymentType.values().associateBy(PaymentType::entry)

            /**
             * A null or unrecognised entry falls back to CREDIT_CARD; the entry "sepa" resolves to
             * BANCONTACT.
             */
            fun fromEntry(entry: String?) = map[entry] ?: CREDIT_CARD
        }
    }

    enum class Error(val entry: String, val messageRes: Int) {
        GENERAL("error", R.string.charge_history_details_error_general),
        PROCESSING("processing", R.string.charge_history_details_error_processing),
        SCA("sca", R.string.charge_history_details_error_sca);

        companion object {
            private val map = values().associateBy(Error::entry)

            /**
             * There is no fallback here, so this returns null for a null or unknown entry, and
             * errorMessage then shows the raw errorEntry.
             */
            fun fromEntry(entry: String?) = map[entry]
        }
    }


    /**
     * These getters format the amount only when toPositiveOrNull returns non-null; otherwise they
     * return null.
     */
    val authorizedFormatted get() = authorized.toPositiveOrNull()?.let { it.formatAmount(currency) }
    val releasedFormatted get() = released.toPositiveOrNull()?.let { it.formatAmount(currency) }
    val refundedFormatted get() = refunded.toPositiveOrNull()?.let { it.formatAmount(currency) }
    val chargedFormatted get() = charged.toPositiveOrNull()?.let { it.formatAmount(currency) }
    val createdAtFormatted get() = createdAt.format()
    val state get() = State.fromEntry(stateEntry)
    /**
     * Null when currencyCode is null, which formats the amounts without a currency;
     * Currency.getInstance throws for an unknown code.
     */
    val currency: Currency? get() = currencyCode?.let { Currency.getInstance(it) }
    val paymentType get() = PaymentType.fromEntry(paymentTypeEntry)
    /**
     * Unlike the other amounts, total skips toPositiveOrNull and is always formatted.
     */
    val totalFormatted get() = total.formatAmount(currency)
    /**
     * "sca" yields the SCA message string, "timeout" yields "timeout" itself, and a null
     * errorEntry yields null.
     */
    val errorMessage get() = Error.fromEntry(errorEntry)?.let { getStringOrEmpty(it.messageRes) } ?: errorEntry

}
