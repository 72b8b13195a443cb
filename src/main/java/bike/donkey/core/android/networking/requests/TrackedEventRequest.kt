/*
 * Wraps one tracked event in a "tracked_event" JSON object. create turns a TrackedEvent.Name into
 * its entry string and the Date into its isoString form, and splits the optional Coordinates into
 * latitude and longitude.
 */
package bike.donkey.core.android.networking.requests

import app.view.ext.isoString
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.TrackedEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TrackedEventRequest(
    @Json(name = "tracked_event") val trackedEvent: Instance
) {
    companion object {
        fun create(
            eventName: TrackedEvent.Name,
            location: Coordinates?,
            accuracy: Float?,
            happenedAt: Date
        ): TrackedEventRequest {
            // A null location leaves both latitude and longitude null. Accuracy is passed through
            // separately, so it can be set without coordinates.
            return TrackedEventRequest(
                trackedEvent = Instance(
                    eventName = eventName.entry,
                    happenedAt = happenedAt.isoString,
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    accuracy = accuracy
                )
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "event_name") val eventName: String,
        @Json(name = "happened_at") val happenedAt: String,
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "accuracy") val accuracy: Float?
    )
}
