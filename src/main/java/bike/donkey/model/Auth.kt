/*
 * Gson-mapped result of authentication: the account id, token and new-user flag.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

/**
 * Data class that wraps user authentication details.
 */
public data class Auth(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("authentication_token")
    val token: String? = null,

    @SerializedName("new_user")
    val isNewUser: Boolean = false
) {
    /**
     * Facebook login credentials, a user id and an access token, with no serialized names.
     */
    public data class Facebook(
        val uid: String,
        val accessToken: String
    )
}
