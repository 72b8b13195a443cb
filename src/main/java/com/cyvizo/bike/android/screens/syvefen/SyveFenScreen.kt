/*
 * Parcelable modal screen that renders the SyveFen composable for one rental id and vehicle flag.
 * Only rentalId and withVehicle are written to the parcel, and CREATOR reads them back in the same
 * order. Bottom-navigation visibility follows the finished flag.
 */
package com.cyvizo.bike.android.screens.syvefen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScreen
import syvefen.SyveFen

data class SyveFenScreen(
    private val rentalId: Int,
    private val withVehicle: Boolean
): RiderScreen {

    /**
     * Not parceled, so a restored screen starts with false; declared outside the constructor, it
     * also takes no part in the data class's equals and hashCode.
     */
    private var finished = false

    @Composable
    override fun Content() {
        SyveFen(rentalId, withVehicle)
    }

    override fun isModal(): Boolean = true

    override val isBottomNavVisible: Boolean
        get() = finished

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rentalId)
        // The boolean is written as 1 or 0; createFromParcel treats any nonzero int as true, so
        // the two writes must stay in this order.
        out.writeInt(if (withVehicle) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SyveFenScreen> = object: Parcelable.Creator<SyveFenScreen> {
            override fun createFromParcel(parcel: Parcel): SyveFenScreen {
                return SyveFenScreen(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SyveFenScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
