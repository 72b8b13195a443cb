/*
 * Holds a hub as read from JSON: text id, type, name, coordinates stored as strings, an account
 * number, and nested City and Pricing objects.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON body may omit any key; accountId falls back to -1.
 */
@JsonClass(generateAdapter = true)
data class Hub(
    @Json(name = "id")
    val identifier: String? = null,

    @Json(name = "hub_type")
    val hubTypeEntry: String? = null,

    @Json(name = "account_id")
    val accountId: Int = -1,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "latitude")
    val latitude: String? = null,

    @Json(name = "longitude")
    val longitude: String? = null,

    @Json(name = "thumbnail_url")
    val thumbnail: String? = null,

    @Json(name = "city")
    val city: City? = null,

    @Json(name = "pricing")
    val pricing: Pricing? = null,
)
