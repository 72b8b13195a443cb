/*
 * ProblemIssue is a Gson-mapped issue whose raw level string is resolved into a Level on each
 * call, with a transient selection flag.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class ProblemIssue(
    @[SerializedName("id")] val id: Int,
    @[SerializedName("name")] val name: String,
    @[SerializedName("level")] val levelEntry: String? = null,
    @Transient var selected: Boolean = false
) {

    fun getLevel(): Level = Level.fromEntry(levelEntry)

    enum class Level(val entry: String) {
        CHECKUP("checkup"),
        DISABLING("disabling"),
        NON_DISABLING("non_disabling"),
        URGENT("urgent");

        companion object {
            private val defaultLevel = NON_DISABLING
            private val map: Map<String, Level> = values().associateBy(Level::entry)

            /**
             * A null or unknown entry, for example "minor", is missing from the map and resolves
             * to NON_DISABLING.
             */
            fun fromEntry(entry: String?) =
                map[entry] ?: DEFAULT

            val DEFAULT get() = defaultLevel
        }
    }
}
