/*
 * Builds the sign-up JSON body: a nested "user" object with name, email, password and optional
 * phone and referral code, next to top-level "token" and "key_id"; the companion factory takes
 * flat arguments and assembles both levels.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCreateRequest(
    @Json(name = "user") val user: UserCreateRequest.Instance,
    @Json(name = "token") val token: String?,
    @Json(name = "key_id") val keyId: String?,

    ) {

    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "name") val name: String,
        @Json(name = "email") val email: String,
        @Json(name = "password") val password: String,
        @Json(name = "telephone_number") val phone: String? = null,
        @Json(name = "referral_code") val referralCode: String? = null
    )

    companion object {
        /**
         * Only name, email, password and token must be passed; keyId, phone and referralCode
         * default to null, and token may itself be null.
         */
        fun create(name: String, email: String, password: String, token: String?, keyId: String? = null, phone: String? = null, referralCode: String? = null): UserCreateRequest {
            return UserCreateRequest(
                Instance(
                    name = name,
                    email = email,
                    password = password,
                    phone = phone,
                    referralCode = referralCode
                ),
                token = token,
                keyId = keyId
            )
        }
    }
}
