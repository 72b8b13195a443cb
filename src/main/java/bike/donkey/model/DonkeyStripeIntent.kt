/*
 * Holds the client secret read from the JSON key client_secret, exposed only through a getter.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class DonkeyStripeIntent(
    @SerializedName("client_secret") private val clientSecret: String? = null
) {
    fun getClientSecret() = clientSecret
}
