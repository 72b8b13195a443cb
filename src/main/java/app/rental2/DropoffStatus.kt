/*
 * Turns a stored string into a dropoff status, falling back to OKAY when the string is null or
 * matches no entry's value.
 */
package app.rental2

enum class DropoffStatus(val value: String) {
    OKAY("okay"),
    UNKNOWN_BATTERY("unknown_battery"),
    UNKNOWN_DROPOFFS("unknown_dropoffs");

    companion object {
        private val defaultStatus = OKAY
        private val valueMap = values().associateBy { it.value }
        fun fromValue(entry: String?): DropoffStatus {
            return valueMap[entry] ?: getDefault()
        }
        fun getDefault(): DropoffStatus {
            return defaultStatus
        }
    }
}
