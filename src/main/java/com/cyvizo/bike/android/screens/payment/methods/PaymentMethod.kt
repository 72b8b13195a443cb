/*
 * Pairs a payment type with optional saved details (an id and a display string) and turns them
 * into display text or a Parcel. toDisplayString picks a core text by type and can wrap it in a
 * brand or label prefix. Parcelable is written by hand, so writeToParcel and each creator must
 * keep the same field order. The CREATOR fields are exposed with @JvmField so Android can find
 * them as static fields.
 */
package com.cyvizo.bike.android.screens.payment.methods

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.view.ext.getStringOrEmpty

@SuppressLint("ParcelCreator")
data class PaymentMethod(
    val type: PaymentType,
    val info: PaymentInfo? = null,
) : Parcelable {

    @DrawableRes
    val iconRes = type.iconResId

    fun toDisplayString(withBrand: Boolean = false): String =
        if (info != null) {
            // PayPal shows displayInfo unchanged and wallets show only their label; any other
            // type, such as a card with displayInfo "4242", becomes "**** 4242".
            val method = if (type == PaymentType.PayPal) {
                info.displayInfo
            } else if (type is PaymentType.Wallet) {
                type.labelResId.getStringOrEmpty()
            } else {
                "**** ${info.displayInfo}"
            }

            when {
                // With a brand "Visa" the card above reads "Visa (**** 4242)"; a null brand gives
                // " (**** 4242)".
                withBrand && type is PaymentType.Card -> "${type.brand.orEmpty()} ($method)"
                // Wallets are left out here, so their label does not show up twice.
                withBrand && type !is PaymentType.Wallet -> "${type.labelResId.getStringOrEmpty()} ($method)"
                else -> method
            }
        } else {
            // Without info only the label is shown, and withBrand has no effect.
            type.labelResId.getStringOrEmpty()
        }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        // The 0/1 flag tells the reader whether PaymentInfo fields follow. It must match the check
        // in PaymentMethodCreator.
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    data class PaymentInfo(
        val id: Int,
        val displayInfo: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(displayInfo)
        }

        class PaymentInfoCreator : Parcelable.Creator<PaymentInfo> {
            /**
             * Reads id and then displayInfo, in the same order as writeToParcel. The !! throws if
             * the string was written as null.
             */
            override fun createFromParcel(parcel: Parcel): PaymentInfo = PaymentInfo(
                parcel.readInt(),
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<out PaymentInfo?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<PaymentInfo> = PaymentInfoCreator()
        }
    }

    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod = PaymentMethod(
            parcel.readParcelable(PaymentMethod::class.java.classLoader)!!,
            when {
                parcel.readInt() == 0 -> null
                else -> PaymentInfo.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int): Array<out PaymentMethod?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PaymentMethod> = PaymentMethodCreator()
    }
}
