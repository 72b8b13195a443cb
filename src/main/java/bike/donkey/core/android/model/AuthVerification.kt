/*
 * Parcelable verification attempt whose type is kept as a raw string and parsed on each call into
 * SMS or EMAIL.
 */
package bike.donkey.core.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthVerification(
    val attemptId: String,
    private val typeEntry: String,
) : Parcelable {
    fun getType(): Type = Type.fromEntry(typeEntry)

    enum class Type(
        val entry: String,
    ) {
        SMS("sms"),

        EMAIL("email"),

        ;

        companion object {
            private val DEFAULT = SMS
            private val map = values().associateBy { it.entry }

            fun fromEntry(
                entry: String,
            ): Type = map[entry] ?: DEFAULT
        }
    }
}
