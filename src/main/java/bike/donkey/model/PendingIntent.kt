/*
 * Gson-mapped client secret and payment method id, each null when absent from the JSON.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class PendingIntent(
        @SerializedName("client_secret")
        val clientSecret: String? = null,

        @SerializedName("payment_method_id")
        val paymentMethodId: String? = null,
)
