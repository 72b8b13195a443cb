/*
 * Builds the body for updating a user, nesting name and "telephone_number" under a "user" key for
 * Gson.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class UserUpdateRequest(
        @SerializedName("user")
        val user: Instance) {

    data class Instance(
            @SerializedName("name")
            val name: String,

            @SerializedName("telephone_number")
            val phone: String?)

    companion object {
        /**
         * Phone defaults to null, so create(name) leaves the phone field null.
         */
        fun create(name: String, phone: String? = null): UserUpdateRequest {
            return UserUpdateRequest(Instance(name, phone))
        }
    }
}
