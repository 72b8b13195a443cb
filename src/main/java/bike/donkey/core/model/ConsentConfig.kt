/*
 * Maps five JSON keys to a data class in which every field has a default, so any key may be absent
 * from the input; ConsentConfigJsonAdapter reads and writes it.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentConfig constructor(
    @Json(name = "show") val show: Boolean = false,
    @Json(name = "version") val version: Int? = null,
    @Json(name = "partner_name") val partnerName: String? = null,
    @Json(name = "terms_and_conditions") val tnc: String? = null,
    @Json(name = "privacy_policy") val privacyPolicy: String? = null
)
