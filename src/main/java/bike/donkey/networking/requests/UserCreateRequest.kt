/*
 * Builds the JSON body for creating a user, with name, email, password and optional
 * "telephone_number" and "referral_code" nested under a "user" key by Gson's SerializedName names.
 * The create factory wraps its arguments in Instance, so callers never build the nested object
 * themselves.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class UserCreateRequest(
        @SerializedName("user")
        val user: Instance) {

    data class Instance(
            @SerializedName("name")
            val name: String,

            @SerializedName("email")
            val email: String,

            @SerializedName("password")
            val password: String,

            @SerializedName("telephone_number")
            val phone: String? = null,

            @SerializedName("referral_code")
            val referralCode: String? = null)

    companion object {
        /**
         * Phone and referral code default to null, so a caller can pass only the three required
         * fields.
         */
        fun create(name: String,
                   email: String,
                   password: String,
                   phone: String? = null,
                   referralCode: String? = null): UserCreateRequest {

            return UserCreateRequest(Instance(name, email, password, phone, referralCode))

        }
    }
}
