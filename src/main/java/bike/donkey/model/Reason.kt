/*
 * Reason is a Parcelable choice made of a text resource id, an icon resource id and a value key.
 * The flags derived from that key tell whether a comment or a vehicle report is also needed.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

data class Reason(
    val text: Int = R.string.not_available,
    val icon: Int = R.drawable.transparent_icn,
    val value: String = REASON_OTHER
) : Parcelable {

    /**
     * The read order here (text, icon, value) must match the write order in writeToParcel; a null
     * value string makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() as String
    )

    /**
     * The default value is "other", so a default Reason requires a comment.
     */
    val requiresComment get() = value == REASON_OTHER

    val requiresVehicleReport get() = value == REASON_VEHICLE_ISSUE

    private companion object {

        const val REASON_VEHICLE_ISSUE = "bike_issue"
        const val REASON_OTHER = "other"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Reason> {
            override fun createFromParcel(parcel: Parcel) =
                Reason(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<Reason>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(text)
        parcel.writeInt(icon)
        parcel.writeString(value)
    }
}
