/*
 * Holds one event for Gson under the shown JSON keys: a name, a time string and a location fix.
 * Missing latitude, longitude and accuracy default to zero.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class TrackedEvent(

        @SerializedName("event_name") val name: String? = null,

        @SerializedName("happened_at") val happenedAt: String? = null,

        @SerializedName("latitude") val latitude: Double = 0.0,

        @SerializedName("longitude") val longitude: Double = 0.0,

        @SerializedName("accuracy") val accuracy: Float = 0f

) {

    /**
     * The entry strings are values for the name field, which itself stays a plain String.
     */
    enum class Name(val entry: String) {

        UNLOCK("unlock"),

        LOCK("lock"),

        END_RENTAL("end_rental");

    }

}
