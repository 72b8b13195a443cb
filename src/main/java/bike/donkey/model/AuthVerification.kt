/*
 * Carries a verification attempt id and its raw type string, and is Parcelable so it can travel
 * between Android components. The raw string is stored and parcelled unchanged. The typed value is
 * resolved on each read through Type.fromEntry, so unknown entries still round-trip intact.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

data class AuthVerification(
    val attemptId: String,
    private val typeEntry: String
): Parcelable {

    /**
     * Recomputed on every access; an entry such as "push" yields SMS.
     */
    val type get() = Type.fromEntry(typeEntry)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel.
        parcel.writeString(attemptId)
        parcel.writeString(typeEntry)
    }

    enum class Type(val entry: String) {
        SMS("sms"),
        EMAIL("email");

        companion object {
            private val DEFAULT = Type.SMS

            private val map = Type.values().associateBy(Type::entry)
            /**
             * Null or unmatched entries fall back to SMS rather than throwing.
             */
            fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthVerification> {
        override fun createFromParcel(parcel: Parcel): AuthVerification {
            return AuthVerification(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthVerification?> {
            return arrayOfNulls(size)
        }
    }
}
