/*
 * Gson body that carries a single phone number under the key number.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class PhoneRequest(
    @SerializedName("number")
    val number: String
)
