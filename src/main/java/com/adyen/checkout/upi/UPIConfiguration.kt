/*
 * Holds the settings for a UPI payment component and turns them into an Android Parcel and back.
 * writeToParcel writes the seven fields in constructor order, and ParcelCreator reads them back in
 * that same order, so any change to one side must be mirrored on the other. The companion's
 * CREATOR exposes the creator under the name that the Parcelable mechanism looks up.
 */
package com.adyen.checkout.upi

import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.action.core.GenericActionConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale
import com.adyen.checkout.components.core.internal.ButtonConfiguration

/**
 * A [Configuration] for UPI.
 */
class UPIConfiguration(
    val shopperLocale: Locale?,
    override val environment: Environment,
    override val clientKey: String,
    val analyticsConfiguration: AnalyticsConfiguration?,
    val amount: Amount?,
    override val isSubmitButtonVisible: Boolean?,
    val genericActionConfiguration: GenericActionConfiguration
) : Configuration, ButtonConfiguration {

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order. The submit-button flag takes one int when null and two
     * when set: true writes 1 then 1, false writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(shopperLocale)
        parcel.writeParcelable(environment, flags)
        parcel.writeString(clientKey)
        parcel.writeParcelable(analyticsConfiguration, flags)
        parcel.writeParcelable(amount, flags)
        // A nullable Boolean is written as a presence flag followed by its value.
        val submitButtonVisible = isSubmitButtonVisible
        if (submitButtonVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (submitButtonVisible) 1 else 0)
        }
        parcel.writeParcelable(genericActionConfiguration, flags)
    }

    class ParcelCreator : Parcelable.Creator<UPIConfiguration> {
        override fun createFromParcel(parcel: Parcel): UPIConfiguration {
            // Reads must follow writeToParcel's order exactly. Environment, client key and the
            // generic action configuration are asserted with !!, so a parcel lacking them throws.
            // The Boolean argument reads the presence int first and reads the value int only when
            // that int is non-zero.
            return UPIConfiguration(
                parcel.readSerializable() as Locale?,
                parcel.readParcelable(UPIConfiguration::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(UPIConfiguration::class.java.classLoader),
                parcel.readParcelable(UPIConfiguration::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(UPIConfiguration::class.java.classLoader)!!
            )
        }

        /**
         * Returns an array of nulls for the platform to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<UPIConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UPIConfiguration> = ParcelCreator()
    }
}
