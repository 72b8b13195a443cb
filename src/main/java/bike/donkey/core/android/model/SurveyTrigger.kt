/*
 * Describes which event opens a survey: each subclass derives a fixed entry key and a string args
 * map from one integer id. Parcelling writes only that id, and each CREATOR rebuilds the subclass
 * from it, recomputing entry and args.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable

sealed class SurveyTrigger(
    val entry: String,
    val args: Map<String, String>
) : Parcelable {

    data class CancelMembership(
        val subscriptionId: Int
    ) : SurveyTrigger(
        entry = "cancel_membership",
        args = mapOf("subscription_id" to subscriptionId.toString())
    ) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the id; createFromParcel must read exactly one int to match.
            dest.writeInt(subscriptionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CancelMembership> {
                override fun createFromParcel(parcel: Parcel) =
                    CancelMembership(parcel.readInt())

                override fun newArray(size: Int): Array<CancelMembership?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Example: SyveFen(42) yields entry "end_rental" and args {"rental_id": "42"}.
     */
    data class SyveFen(val rentalId: Int) : SurveyTrigger(
        entry = "end_rental",
        args = mapOf("rental_id" to rentalId.toString())
    ) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rentalId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SyveFen> {
                override fun createFromParcel(parcel: Parcel) =
                    SyveFen(parcel.readInt())

                override fun newArray(size: Int): Array<SyveFen?> =
                    arrayOfNulls(size)
            }
        }
    }
}
