/*
 * Holds a user's account fields, read from JSON by Moshi, which @JsonClass points at
 * UserJsonAdapter, and passed between Android components as a Parcelable. Every property has a
 * default, so any JSON key may be absent.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    val id: Int = -1,
    @Json(name = "authentication_token")
    val token: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "telephone_number")
    val phone: String? = null,
    @Json(name = "telephone_number_verified")
    val verified: Boolean = false,
    @Json(name = "auth_method_label")
    val authMethod: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. verified travels as an int,
         * and any nonzero value means true.
         */
        override fun createFromParcel(source: Parcel): User =
            User(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
            )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    // Any authentication method other than "password" counts as SSO
    val isSso: Boolean
        get() = !authMethod?.lowercase(Locale.ROOT).equals("password")

    /**
     * The write order here is the parcel format, so any change needs the same change in
     * Creator.createFromParcel.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(id)
        dest.writeString(token)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeInt(verified.toInt())
        dest.writeString(authMethod)
    }

    private fun Boolean.toInt(): Int {
        return if (this) 1 else 0
    }
}
