package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The city a hub belongs to, as the server sends it; HubMapper copies it into the Realm City.
 */
@JsonClass(generateAdapter = true)
data class City(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "name") val name: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
)
