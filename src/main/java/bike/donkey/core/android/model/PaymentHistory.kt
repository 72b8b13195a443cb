/*
 * Moshi-generated adapters parse a payment history response into these immutable models: an
 * optional booking with its rentals and price items, plus penalties, refunds and parallel invoice
 * id and URL lists. Raw JSON strings are kept as they arrive. Getters then map them to enums with
 * a fallback constant and resolve currency codes into Currency objects. Nothing derived is stored,
 * and each read recomputes. Constructor defaults let most missing fields parse without error.
 */
package bike.donkey.core.android.model

import androidx.annotation.StringRes
import bike.donkey.core.R
import bike.donkey.core.model.Invoice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.view.ext.formatAmount
import java.math.BigDecimal
import java.util.Currency

@JsonClass(generateAdapter = true)
data class PaymentHistory(
    @Json(name = "booking") val booking: Booking? = null,
    @Json(name = "penalties") val penalties: List<Penalty> = listOf(),
    @Json(name = "refunds") val refunds: List<Cost> = listOf(),
    @Json(name = "invoices") val invoiceIds: List<Int> = listOf(),
    @Json(name = "invoices_urls") val invoiceUrls: List<String> = listOf()
) {

    /**
     * Pairs ids and URLs by index. zip stops at the shorter list, so for 3 ids and 2 URLs only the
     * first 2 invoices are built.
     */
    val invoices: List<Invoice>
        get() = invoiceIds.zip(invoiceUrls).map { Invoice(it.first, it.second) }

    @JsonClass(generateAdapter = true)
    data class Penalty(
        @Json(name = "id") val id: Int = -1,
        @Json(name = "type") val typeEntry: String? = null,
        @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO,
        @Json(name = "currency") val currencyCode: String? = null
    ) {

        /**
         * Formats the raw amount with the currency resolved below, so a missing or unknown
         * currencyCode makes this getter throw too.
         */
        val costFormatted: String
            get() = amount.formatAmount(currency)

        /**
         * Currency.getInstance throws for a null or non-ISO 4217 code, so read this only when
         * currencyCode holds a valid code.
         */
        val currency: Currency
            get() = Currency.getInstance(currencyCode)

        val type: Type
            get() = Type.fromEntry(typeEntry)

        enum class Type(val entry: String) {
            MISPLACED("misplaced"),
            LOST("lost");

            companion object {
                private val map = values().associateBy(Type::entry)
                /**
                 * A null or unrecognised entry falls back to MISPLACED, so "lost" maps to LOST and
                 * "stolen" to MISPLACED.
                 */
                fun fromEntry(entry: String?) = entry?.let { map[it] } ?: MISPLACED
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Booking(
        @Json(name = "currency") val currencyCode: String? = null,
        @Json(name = "rentals") val rentals: List<Rental> = listOf(),
        @Json(name = "discount") val discount: Discount? = null,
        @Json(name = "insurance") val insurance: Insurance? = null,
        @Json(name = "reservation") val reservation: Reservation? = null
    ) {

        /**
         * Same rule as Penalty.currency: the lookup happens on every read and throws for a null or
         * unknown code.
         */
        val currency: Currency
            get() = Currency.getInstance(currencyCode)

        /**
         * priceItems has no default, so the generated adapter rejects a rental JSON object without
         * price_items, unlike the defaulted fields.
         */
        @JsonClass(generateAdapter = true)
        data class Rental(
            @Json(name = "id") val id: Int = -1,
            @Json(name = "vehicle") val vehicleName: String? = null,
            @Json(name = "state") val stateEntry: String? = null,
            @Json(name = "price_items") val priceItems: List<PriceItem>
        ) {

            val state: State
                get() = State.fromEntry(stateEntry)

            @JsonClass(generateAdapter = true)
            data class PriceItem(
                @Json(name = "type") val typeEntry: String? = null,
                @Json(name = "name") val name: String? = null,
                @Json(name = "minutes") val minutes: Long = 0L,
                @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO
            ) {
                val type: Type
                    get() = Type.fromEntry(typeEntry)

                // Only NAMED has no string resource, which leaves stringRes null for it.
                enum class Type(val entry: String, val stringRes: Int? = null) {
                    NAMED("named"),
                    CANCELLED("cancelled", R.string.general_text_cancelled),
                    JUST_RIDE("just_ride", R.string.just_ride);

                    companion object {
                        private val map = values().associateBy(Type::entry)
                        /**
                         * Any null or unmatched type entry becomes NAMED.
                         */
                        fun fromEntry(entry: String?) = entry?.let { map[it] } ?: NAMED
                    }
                }
            }

            // CANCELED is matched by the JSON spelling "cancelled", and missing or unknown states
            // count as FINISHED.
            enum class State(val entry: String, @StringRes val stringRes: Int) {
                FINISHED("finished", R.string.general_text_ended),
                CANCELED("cancelled", R.string.general_text_cancelled);

                companion object {
                    private val map = values().associateBy(State::entry)
                    fun fromEntry(entry: String?) = entry?.let { map[it] } ?: FINISHED
                }
            }

        }

        @JsonClass(generateAdapter = true)
        data class Discount(
            @Json(name = "name") val name: String? = null,
            @Json(name = "percentage") val percentage: Int = 0,
            @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO
        )

        @JsonClass(generateAdapter = true)
        data class Insurance(
            @Json(name = "days") val days: Int = 0,
            @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO
        )

        @JsonClass(generateAdapter = true)
        data class Reservation(
            @Json(name = "count") val count: Int = 0,
            @Json(name = "amount") val amount: BigDecimal = BigDecimal.ZERO
        )
    }
}
