/*
 * A screen that holds a phone number and shows the PhoneChange composable for it in the Profile
 * scope. It parcels as one string, which the CREATOR turns back into a new instance.
 */
package com.cyvizo.bike.android.screens.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import app.profile.PhoneChange

data class PhoneChangeScreen(val phone: String) : RiderScreen {

    override fun scopes() = setOf(RiderScope.Profile)

    override fun isModal(): Boolean =
        super.isModal()

    override val isBottomNavVisible: Boolean
        get() = super.isBottomNavVisible

    @Composable
    override fun Content() {
        PhoneChange(phone = phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The phone is the only field written, so it is the only value createFromParcel reads.
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneChangeScreen> = object : Parcelable.Creator<PhoneChangeScreen> {
            override fun createFromParcel(parcel: Parcel): PhoneChangeScreen {
                // Because phone is non-null when written, the readString result here is non-null
                // for parcels made by writeToParcel.
                return PhoneChangeScreen(phone = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PhoneChangeScreen?> = arrayOfNulls(size)
        }
    }
}
