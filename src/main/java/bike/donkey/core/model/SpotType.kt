/*
 * Maps lowercase spot strings to types. fromEntry returns HUB for any string that does not match
 * an entry exactly.
 */
package bike.donkey.core.model

enum class SpotType(val entry: String) {
    HUB("hub"),
    MISPLACED("misplaced"),
    IN_RENTAL("inrental");

    companion object {
        private val map = SpotType.values().associateBy(SpotType::entry)
        private val DEFAULT: SpotType = HUB
        fun fromEntry(entry: String): SpotType {
            return map[entry] ?: DEFAULT
        }
    }
}
