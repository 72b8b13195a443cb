/*
 * Maps stored flow strings to entries: fromValue("end_rental") gives END_RENTAL, while null or an
 * unknown string gives null.
 */
package app.storage2

enum class FlowEntry(val value: String) {
    END_RENTAL("end_rental"),
    SWITCH_VEHICLE("switch_vehicle");

    companion object {
        private val entryMap = values().associateBy(FlowEntry::value)
        fun fromValue(entry: String?): FlowEntry? = entryMap[entry]
    }
}
