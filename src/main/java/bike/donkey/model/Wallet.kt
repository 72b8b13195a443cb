/*
 * Holds a balance split into deposited and bonus amounts, along with top-up offers and top-up
 * results, as JSON models. Wallet and Offer pass between Android components as Parcelables. Each
 * one writes its fields in a fixed order that its CREATOR reads back in the same order. A top-up's
 * raw state string maps to an enum, and unknown values are treated as failure.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Currency

data class Wallet(
    @SerializedName("deposited") val deposited: BigDecimal,
    @SerializedName("bonus") val bonus: BigDecimal,
    @SerializedName("currency") val currency: Currency?
) : Parcelable {

    /**
     * Sum of both amounts: 20.00 deposited plus 5 bonus gives 25.00, because BigDecimal add keeps
     * the larger scale.
     */
    val total: BigDecimal get() = deposited.add(bonus)

    /**
     * Uses signum rather than equals because BigDecimal.equals also compares scale, so both 0.00
     * and 0 count as empty here.
     */
    fun isEmpty(): Boolean = deposited.signum() == 0
            && bonus.signum() == 0

    override fun describeContents(): Int = 0
    /**
     * The write order must match the reads in createFromParcel. A null currency is written as null
     * and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(deposited)
        out.writeSerializable(bonus)
        out.writeSerializable(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = object : Parcelable.Creator<Wallet> {
            override fun createFromParcel(`in`: Parcel): Wallet = Wallet(
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as BigDecimal,
                `in`.readSerializable() as Currency?
            )

            override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
        }

        /**
         * A zero balance in euros, for which isEmpty() is true.
         */
        val EMPTY = Wallet(BigDecimal.ZERO, BigDecimal.ZERO, Currency.getInstance("EUR"))
    }

    data class Offer(
        @SerializedName("uuid") val id: String,
        @SerializedName("currency") val currency: Currency,
        @SerializedName("amount") val amount: BigDecimal,
        @SerializedName("bonus") val bonus: BigDecimal = BigDecimal.ZERO,
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("default") val default: Boolean = false
    ) : Parcelable {
        /**
         * Amount plus bonus, so an amount of 10 with a bonus of 2 gives a total of 12.
         */
        val total: BigDecimal get() = amount.add(bonus)

        override fun describeContents(): Int = 0
        /**
         * Writes in the order createFromParcel reads: id, currency, amount, bonus, tag (which may
         * be null), then the flag as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeSerializable(currency)
            out.writeSerializable(amount)
            out.writeSerializable(bonus)
            out.writeString(tag)
            out.writeInt(if (default) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
                override fun createFromParcel(`in`: Parcel): Offer = Offer(
                    `in`.readString() as String,
                    `in`.readSerializable() as Currency,
                    `in`.readSerializable() as BigDecimal,
                    `in`.readSerializable() as BigDecimal,
                    `in`.readString(),
                    `in`.readInt() != 0
                )

                override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
            }
        }
    }

    data class TopUpResponse(
        @SerializedName("topup") val topUp: TopUp,
        @SerializedName("wallet") val wallet: Wallet
    )

    data class TopUp(
        @SerializedName("id") val id: Int,
        @SerializedName("state") val stateEntry: String,
        @SerializedName("charge_error") val error: String? = null,
        @SerializedName("client_secret") val clientSecret: String? = null,
        @SerializedName("payment_method_id") val paymentMethodId: String? = null,
        @SerializedName("currency_exchange") val currencyExchange: Boolean? = false
    ) {
        /**
         * Derived from the raw string on each access, never stored.
         */
        val state: State get() = State.fromEntry(stateEntry)

        enum class State(val entry: String) {
            SUCCESS("success"),
            FAILED("failed"),
            AUTHENTICATION_REQUIRED("authentication_required");

            companion object {
                private val map = State.values().associateBy(State::entry)
                /**
                 * Looks up the state by its JSON entry. A null entry or an unknown one such as
                 * "pending" falls back to FAILED instead of throwing.
                 */
                fun fromEntry(entry: String?): State = map[entry] ?: FAILED
            }
        }
    }
}
