/*
 * Renders the Wallet composable as a singleton RiderScreen that can be put into a Parcel. Because
 * it is an object, parceling writes only a placeholder int, and unparceling reads that int and
 * hands back the same instance.
 */
package com.cyvizo.bike.android.screens.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScreen
import app.wallet.Wallet

/**
 * WalletScreen - Entry point for the Wallet feature.
 */
object WalletScreen : RiderScreen {

    @Composable
    override fun Content() {
        Wallet()
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int so that createFromParcel has exactly one value to consume, and the parcel
        // stays aligned.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<WalletScreen> = object : Parcelable.Creator<WalletScreen> {
        override fun createFromParcel(parcel: Parcel): WalletScreen {
            // Consumes the int written by writeToParcel. The value is ignored, because the
            // singleton is always returned.
            parcel.readInt()
            return WalletScreen
        }
        override fun newArray(size: Int): Array<WalletScreen?> = arrayOfNulls(size)
    }
}
