/*
 * Parses spot kinds from entry strings; a null or unknown entry yields HUB rather than null.
 */
package bike.donkey.model

enum class SpotType(val entry: String) {
    HUB("hub"),
    MISPLACED("misplaced");

    companion object {
        private val map = values().associateBy(SpotType::entry)
        private val DEFAULT = HUB

        fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
    }
}
