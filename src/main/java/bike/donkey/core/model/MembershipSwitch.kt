/*
 * Holds the JSON switch_type string and turns it, on first access, into a Type.
 */
package bike.donkey.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipSwitch(
    @Json(name = "switch_type")
    val switchType: String? = null,
) {
    enum class Type(val entry: String) {
        IMMEDIATE("immediate"),
        AT_PERIOD_END("at_period_end");

        companion object {
            private val map = entries.associateBy { it.entry }

            /**
             * A null or unrecognized entry falls back to IMMEDIATE, so type is never null.
             */
            fun fromEntry(entry: String?) = map[entry] ?: IMMEDIATE
        }
    }

    val type: Type by lazy { Type.fromEntry(switchType) }
}
