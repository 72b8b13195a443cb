/*
 * Holds a wallet balance split into deposited and bonus amounts, plus an optional offer, and makes
 * both the wallet and the offer Parcelable by hand. Wallet.writeToParcel writes its three fields,
 * then a 0/1 marker, then the offer's fields inline. The Wallet CREATOR reads them back in the
 * same order and hands off to Offer.CREATOR when the marker is nonzero. Top-up results pair a
 * TopUpDetail with a wallet, and the detail's raw state string is mapped to a State enum.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import checks.toBigDecimal
import java.math.BigDecimal
import java.util.Currency

data class Wallet(
    val deposited: BigDecimal,
    val bonus: BigDecimal,
    val currency: Currency?,
    val elmeLinOffer: Offer?,
) : Parcelable {
    /**
     * Sum of deposited and bonus, e.g. 10 + 2.50 gives 12.50.
     */
    val total get() = deposited.plus(bonus)

    data class Offer(
        val id: String = "",
        val currency: Currency? = null,
        val amount: BigDecimal = 0.toBigDecimal(),
        val bonus: BigDecimal = 0.toBigDecimal(),
        val tag: String? = null,
        val isDefault: Boolean = false,
        val minAmount: BigDecimal = 0.toBigDecimal(),
        val minAmountTotal: BigDecimal = 0.toBigDecimal(),
    ) : Parcelable {
        // Falls back to the plain amount when no positive minimum total is set
        val displayAmount get() = minAmountTotal.takeIf { it > 0.toBigDecimal() } ?: amount
        // Adds minAmount on top of amount and bonus, so amount 10, bonus 2 and minAmount 5 give
        // 17.
        val total get() = amount + bonus + minAmount

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // Parcel reads are positional, so this write order must match createFromParcel
            // exactly; nullable currency and tag go through writeSerializable and writeString as
            // nulls.
            dest.writeString(id)
            dest.writeSerializable(currency)
            dest.writeSerializable(amount)
            dest.writeSerializable(bonus)
            dest.writeString(tag)
            // The boolean is stored as an int, and any nonzero value reads back as true.
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeSerializable(minAmount)
            dest.writeSerializable(minAmountTotal)
        }

        companion object {

            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Offer> {
                    // The !! on id holds because writeToParcel always writes the non-null id
                    // property.
                    override fun createFromParcel(parcel: Parcel) = Offer(
                        parcel.readString()!!,
                        parcel.readSerializable() as Currency?,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readSerializable() as BigDecimal,
                        parcel.readSerializable() as BigDecimal,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Offer>(size)
                }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeSerializable(deposited)
        dest.writeSerializable(bonus)
        dest.writeSerializable(currency)

        // The presence flag tells the reader whether to call Offer.CREATOR; the offer's fields
        // follow with no header of their own.
        if (elmeLinOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            elmeLinOffer.writeToParcel(dest, flags)
        }
    }

    companion object {

        /**
         * Zero balances with no currency and no offer.
         */
        val EMPTY = Wallet(0.toBigDecimal(), 0.toBigDecimal(), null, null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallet> {
            override fun createFromParcel(parcel: Parcel) = Wallet(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as Currency?,
                if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<Wallet>(size)
        }
    }

    data class TopUpDetail(
        val id: Int,
        val stateEntry: String,
        val error: String? = null,
        val clientSecret: String? = null,
        val paymentMethodId: String? = null,
        val currencyExchange: Boolean? = false,
    ) {
        /**
         * Resolved on each access, so an unrecognised stateEntry gives FAILED instead of throwing.
         */
        val state
            get() = State.fromEntry(stateEntry)

        enum class State(val entry: String) {
            SUCCESS("success"),
            FAILED("failed"),
            AUTHENTICATION_REQUIRED("authentication_required"),
            ;

            companion object {
                /**
                 * Maps the wire string to its constant, e.g. "authentication_required" to
                 * AUTHENTICATION_REQUIRED; a null key finds nothing and so also falls back to
                 * FAILED.
                 */
                private val map = entries.associateBy { it.entry }

                // Unknown entries are treated as failures
                fun fromEntry(entry: String?) = map[entry] ?: FAILED
            }
        }
    }

    data class TopUp(
        val detail: TopUpDetail,
        val wallet: Wallet,
    )
}
