/*
 * Status-422 failure that carries a flow id and a code entry, which is mapped lazily to a known
 * Code. The raw entry is held only by the lazy initializer and is matched exactly against each
 * constant's entry string.
 */
package bike.donkey.networking.errors

import androidx.annotation.Keep

class OnlineFlowError(
    val flowId: String?,
    codeEntry: String?,
    message: String?
): Error(
    message = message ?: "",
    statusCode = 422
) {
    /**
     * Resolved on first read. A null or unrecognised entry yields null: "greyzone_dialog" gives
     * GREYZONE_DIALOG, but "GREYZONE_DIALOG" gives null.
     */
    val code: Code? by lazy { Code.fromEntry(codeEntry) }

    /**
     * Keep stops code shrinking from removing or renaming these constants.
     */
    @Keep
    enum class Code(val entry: String) {
        RELOCATION_FEE_DIALOG("relocation_fee_dialog"),
        LOST_VEHICLE_FEE_DIALOG("lost_vehicle_fee_dialog"),
        OUTSIDE_DIALOG("outside_dialog"),
        GREYZONE_DIALOG("greyzone_dialog"),
        VEHICLE_UNLOCKED("vehicle_unlocked"),
        INVALID_LOCATION("invalid_location");

        companion object {
            /**
             * Built once from every constant. Entries must stay unique, because associateBy keeps
             * only the last constant for a repeated key.
             */
            private val map: Map<String, Code> = values().associateBy { it.entry }
            fun fromEntry(type: String?): Code? = map[type]
        }
    }

}
