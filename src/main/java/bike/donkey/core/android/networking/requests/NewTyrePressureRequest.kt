/*
 * Holds one Float tyre pressure that Moshi maps to and from the new_tyre_pressure key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTyrePressureRequest(
    @Json(name = "new_tyre_pressure")
    val tyrePressure: Float
)
