/*
 * Carries the chosen payment type back as a parcelable screen result, written to and rebuilt from
 * the parcel by hand.
 */
package com.cyvizo.bike.android.screens.payment

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.android.compose.activity.ScreenResult
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

data class PaymentAdded(val paymentType: PaymentType) : ScreenResult() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(paymentType, flags)
    class PaymentAddedCreator : Parcelable.Creator<PaymentAdded> {
        // Reads back the single parcelable written by writeToParcel using this class's class
        // loader; a null read throws through the non-null assertion.
        override fun createFromParcel(parcel: Parcel): PaymentAdded =
            PaymentAdded(parcel.readParcelable<PaymentType>(PaymentAdded::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<PaymentAdded?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PaymentAddedCreator()
    }
}
