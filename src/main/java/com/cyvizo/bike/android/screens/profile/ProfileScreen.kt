package com.cyvizo.bike.android.screens.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import app.profile.Profile

/**
 * A singleton screen that shows the Profile composable in the Profile scope and uses the
 * RiderScreen default modal and bottom-nav values. It parcels as one marker int, and restoring it
 * returns this object.
 */
object ProfileScreen : RiderScreen {

    override fun scopes() = setOf(RiderScope.Profile)

    override fun isModal(): Boolean =
        super.isModal()

    override val isBottomNavVisible: Boolean
        get() = super.isBottomNavVisible

    @Composable
    override fun Content() {
        Profile()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ProfileScreen> = object : Parcelable.Creator<ProfileScreen> {
        // The marker int is read only to advance past what writeToParcel wrote; the result is
        // always the same object.
        override fun createFromParcel(parcel: Parcel) = ProfileScreen.also { parcel.readInt() }
        override fun newArray(size: Int): Array<ProfileScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Singleton: only a marker value is written
        dest.writeInt(1)
    }
}
