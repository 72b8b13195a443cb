/*
 * A singleton screen that shows the PhoneVerification composable in the Profile scope and keeps
 * the RiderScreen defaults for modality and bottom navigation. Its parcel form is a single marker
 * int, and reading it back returns this same object.
 */
package com.cyvizo.bike.android.screens.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import app.profile.PhoneVerification

object PhoneVerificationScreen : RiderScreen {
    override fun scopes() = setOf(RiderScope.Profile)

    override fun isModal(): Boolean =
        super.isModal()

    override val isBottomNavVisible: Boolean
        get() = super.isBottomNavVisible

    @Composable
    override fun Content() {
        PhoneVerification()
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PhoneVerificationScreen> = object : Parcelable.Creator<PhoneVerificationScreen> {
        // The marker int is consumed to keep the parcel position in step with writeToParcel, and
        // then the existing object is returned.
        override fun createFromParcel(parcel: Parcel) = PhoneVerificationScreen.also { parcel.readInt() }
        override fun newArray(size: Int): Array<PhoneVerificationScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Singleton: only a marker value is written
        dest.writeInt(1)
    }
}
