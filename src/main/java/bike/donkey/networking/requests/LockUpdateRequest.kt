/*
 * Gson body that reports a lock's battery level, nested under a lock key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class LockUpdateRequest(
    @SerializedName("lock")
    val lock: Instance
) {
    data class Instance(
        @SerializedName("battery_percentage")
        val batteryPercentage: Int
    )

    companion object  {
        /**
         * Example: create(80) serializes to {"lock":{"battery_percentage":80}}.
         */
        fun create(batteryPercentage: Int): LockUpdateRequest = LockUpdateRequest(
            LockUpdateRequest.Instance(batteryPercentage)
        )
    }
}
