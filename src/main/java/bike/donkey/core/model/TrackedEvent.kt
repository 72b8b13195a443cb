/*
 * Event record that Moshi reads and writes under snake_case keys. When a key is absent, the
 * coordinates and accuracy default to zero and the name and time default to null.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackedEvent (
    @Json(name = "event_name") val name: String? = null,
    @Json(name = "happened_at") val happenedAt: String? = null,
    @Json(name = "latitude") val latitude: Double? = 0.0,
    @Json(name = "longitude") val longitude: Double? = 0.0,
    @Json(name = "accuracy") val accuracy: Float? = 0.0f
) {
    /**
     * Wire strings for event names. The name field is a plain String, not this enum.
     */
    enum class Name (val entry: String) {
        UNLOCK("unlock"),
        LOCK("lock"),
        END_RENTAL("end_rental")
    }
}
