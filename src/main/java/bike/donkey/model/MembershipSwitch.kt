/*
 * Switch type read from JSON, resolved lazily into an enum.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class MembershipSwitch(
        @SerializedName("switch_type")
        val switchType: String? = null
) {
    val type: Type by lazy { Type.fromEntry(switchType) }

    enum class Type(val entry: String) {
        IMMEDIATE("immediate"), AT_PERIOD_END("at_period_end");

        companion object {
            private val map = Type.values().associateBy(Type::entry)
            /**
             * A null or unknown entry falls back to IMMEDIATE, so "at_period_end" gives
             * AT_PERIOD_END but any other text gives IMMEDIATE.
             */
            fun fromEntry(entry: String?) = map[entry] ?: Type.IMMEDIATE
        }
    }
}
