/*
 * Holds a JSON-mapped id, token and new-user flag with defaults for absent keys, plus a nested
 * Facebook uid and access-token pair.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Auth constructor(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "authentication_token") val token: String? = null,
    @Json(name = "new_user") val isNewUser: Boolean = false,
) {
    data class Facebook(
        val uid: String,
        val accessToken: String,
    )
}
