/*
 * Gson body that nests one tracked event under "tracked_event". create passes a name, an optional
 * location and an accuracy to the secondary constructor. That constructor sends the name's entry
 * string and stamps the current time as an IsoDates string.
 */
package bike.donkey.networking.requests

import bike.donkey.core.util.IsoDates
import bike.donkey.model.Coordinates
import bike.donkey.model.TrackedEvent

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TrackedEventRequest(@SerializedName("tracked_event") val trackedEvent: Instance) {
    /**
     * A null location gives null latitude and longitude, while accuracy passes through on its own
     * and can be set without a location.
     */
    data class Instance(
            @SerializedName("event_name") val eventName: String,
            @SerializedName("happened_at") val happenedAt: String,
            @SerializedName("latitude") val latitude: Double?,
            @SerializedName("longitude") val longitude: Double?,
            @SerializedName("accuracy") val accuracy: Float?
    ) {
        // Stamps the event with the current time
        constructor(eventName: TrackedEvent.Name, location: Coordinates?, accuracy: Float?) : this(
                eventName.entry,
                IsoDates.format(Date()),
                location?.latitude,
                location?.longitude,
                accuracy)
    }

    companion object {
        /**
         * happenedAt is the time create runs, not the time the request is sent.
         */
        fun create(eventName: TrackedEvent.Name, location: Coordinates?, accuracy: Float?) =
                TrackedEventRequest(Instance(eventName, location, accuracy))
    }
}
