/*
 * Defines two singleton Scope values, Profile and PaymentMethods. Each is written to a parcel as a
 * single int marker and is read back as the same object instance, so comparisons still hold after
 * a round trip. They are nested in RiderScope but implement Scope rather than extending
 * RiderScope.
 */
package com.cyvizo.bike.android.compose

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.android.compose.activity.Scope

sealed class RiderScope {
    data object Profile : Scope {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // The marker is read only to consume the int written by writeToParcel, and its
                // value is ignored.
                parcel.readInt()
                return Profile
            }

            override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
        }
    }

    data object PaymentMethods : Scope {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<PaymentMethods> {
            override fun createFromParcel(parcel: Parcel): PaymentMethods {
                // As with Profile, the marker int is consumed and the singleton is returned.
                parcel.readInt()
                return PaymentMethods
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethods>(size)
        }
    }
}
