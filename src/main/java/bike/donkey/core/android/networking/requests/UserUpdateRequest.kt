/*
 * Request body for a user update, shaped as {"user": {"name": ..., "telephone_number": ...}}, with
 * the phone number held in the property phone.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserUpdateRequest(
    @Json(name = "user")
    val user: Instance,
) {
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "name")
        val name: String,
        @Json(name = "telephone_number")
        val phone: String?,
    )

    companion object {
        /**
         * Builds the user wrapper in one call; phone is null when left out.
         */
        fun create(
            name: String,
            phone: String? = null,
        ): UserUpdateRequest = UserUpdateRequest(
            user = Instance(
                name = name,
                phone = phone,
            )
        )
    }
}
