/*
 * Shows the ElmeLin composable as a modal singleton RiderScreen. Its parceling writes one
 * placeholder int and reads it back, so unparceling returns the same object.
 */
package com.cyvizo.bike.android.screens.wallet.elmelin

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.elmelin.ElmeLin
import com.cyvizo.bike.android.compose.RiderScreen

object ElmeLinScreen : RiderScreen {
    @Composable
    override fun Content() = ElmeLin()

    /**
     * Always reports true, so this screen is always treated as modal.
     */
    override fun isModal(): Boolean = true

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
    @JvmField
    val CREATOR = object : Parcelable.Creator<ElmeLinScreen> {
        override fun createFromParcel(parcel: Parcel): ElmeLinScreen {
            // Consumes the int written by writeToParcel, which keeps reads matched to writes.
            parcel.readInt()
            return ElmeLinScreen
        }
        override fun newArray(size: Int) = arrayOfNulls<ElmeLinScreen>(size)
    }
}
