/*
 * Request body that nests a battery percentage under a lock key, as
 * {"lock":{"battery_percentage":n}}; create builds both levels from one Int.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockUpdateRequest(@Json(name = "lock") val lock: Instance) {

    companion object {
        fun create(batteryPercentage: Int) = LockUpdateRequest(Instance(batteryPercentage))
    }

    @JsonClass(generateAdapter = true)
    data class Instance(@Json(name = "battery_percentage") val batteryPercentage: Int)
}
