/*
 * Carries consent display settings deserialized by Gson, with each property bound to a snake_case
 * JSON key through @SerializedName.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class ConsentConfig(
    @SerializedName("show")
    val show: Boolean = false,
    @SerializedName("version")
    val version: Int ?= null,
    @SerializedName("partner_name")
    val partnerName: String ?= null,
    @SerializedName("terms_and_conditions")
    val tnc: String ?= null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String ?= null

)
