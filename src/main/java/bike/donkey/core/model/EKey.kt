/*
 * Holds two strings read from JSON fields key and passkey, each defaulting to empty when absent.
 * The companion defines field-name strings that differ from these JSON names.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EKey(
    @Json(name = "key") val keys: String = "",
    @Json(name = "passkey") val commands: String = "",
) {
    companion object {
        const val KEYS_FIELD = "keys"
        const val COMMANDS_FIELD = "commands"
        const val LOCK_ID_FIELD = "lockId"
        const val POSITION_FIELD = "position"
        const val LOCK_DEVICE_NAME_FIELD = "lockDeviceName"
        const val PASSKEY_FIELD = "passKey"
        const val ID_FIELD = "id"
    }
}
