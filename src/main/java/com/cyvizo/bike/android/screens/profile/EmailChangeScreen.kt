/*
 * A screen that holds an email and shows the EmailChange composable for it in the Profile scope.
 * Its parcel form is just the email string, which the CREATOR reads back into a new instance.
 */
package com.cyvizo.bike.android.screens.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScope
import com.cyvizo.bike.android.compose.RiderScreen
import app.profile.EmailChange

data class EmailChangeScreen(val email: String) : RiderScreen {
    override fun scopes(): Set<RiderScope.Profile> = setOf(RiderScope.Profile)

    override fun isModal(): Boolean =
        super.isModal()

    override val isBottomNavVisible: Boolean
        get() = super.isBottomNavVisible

    @Composable
    override fun Content() {
        EmailChange(email = email)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The email is the only field, so the parcel holds one string, which createFromParcel must
        // read in the same order.
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailChangeScreen> = object : Parcelable.Creator<EmailChangeScreen> {
            override fun createFromParcel(parcel: Parcel): EmailChangeScreen {
                // The email is declared non-null, so the string written is never null and the
                // assertion holds for parcels this class produced.
                return EmailChangeScreen(email = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EmailChangeScreen?> = arrayOfNulls(size)
        }
    }
}
