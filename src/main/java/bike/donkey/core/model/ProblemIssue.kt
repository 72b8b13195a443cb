/*
 * Describes an issue with an id, a name and a level string from JSON; selected is local state that
 * serialization ignores.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemIssue(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "level")
    val levelEntry: String? = null,
    @Json(ignore = true)
    var selected: Boolean = false,
) {
    enum class Level(val entry: String) {
        CHECKUP("checkup"),
        DISABLING("disabling"),
        NON_DISABLING("non_disabling"),
        URGENT("urgent"),
        ;

        companion object {
            private val map = entries.associateBy { it.entry }
            val DEFAULT = NON_DISABLING

            /**
             * Null or unknown level strings map to NON_DISABLING.
             */
            fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
        }
    }

    /**
     * Recomputed on every read rather than cached, unlike MembershipSwitch.type.
     */
    val level: Level
        get() = Level.fromEntry(levelEntry)
}
