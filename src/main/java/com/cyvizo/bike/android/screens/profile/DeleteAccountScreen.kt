/*
 * A singleton screen that shows the DeleteAccount composable in the Profile scope and keeps the
 * RiderScreen defaults for modality and bottom navigation. Parceling writes one int, and reading
 * it back returns this same object.
 */
package com.cyvizo.bike.android.screens.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import app.profile.DeleteAccount

object DeleteAccountScreen : RiderScreen {

    override fun scopes() = setOf(RiderScope.Profile)

    /**
     * This only delegates to the RiderScreen default.
     */
    override fun isModal(): Boolean =
        super.isModal()

    override val isBottomNavVisible: Boolean
        get() = super.isBottomNavVisible

    @Composable
    override fun Content() {
        DeleteAccount()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteAccountScreen> = object : Parcelable.Creator<DeleteAccountScreen> {
        // The marker int is read so the parcel position moves past what writeToParcel wrote, and
        // the one existing object is returned.
        override fun createFromParcel(parcel: Parcel) = DeleteAccountScreen.also { parcel.readInt() }
        override fun newArray(size: Int): Array<DeleteAccountScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Singleton: only a marker value is written
        dest.writeInt(1)
    }
}
