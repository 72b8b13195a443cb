/*
 * Names rental steps by exact string. asRentalProcess looks a string up by entry and returns
 * REPORT_PROBLEM for any string that is unmatched or cased differently.
 */
package bike.donkey.core.model

enum class RentalProcess(val entry: String) {
    CANCEL_RENTAL("CANCEL_RENTAL"),
    SELECT_VEHICLE("SELECT_VEHICLE"),
    SWITCH_VEHICLE("SWITCH_VEHICLE"),
    RATE_VEHICLE("RATE_VEHICLE"),
    REPORT_PROBLEM("REPORT_PROBLEM"),
    ;

    companion object {

        private val map = RentalProcess.values().associateBy(RentalProcess::entry)

        val DEFAULT = REPORT_PROBLEM

        fun String.asRentalProcess(): RentalProcess = map[this] ?: DEFAULT
    }

}
