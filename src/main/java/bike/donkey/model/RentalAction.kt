/*
 * Rental actions keyed by an entry string equal to each constant's name. fromEntry returns null
 * for an unknown name such as "cancel_rental" and does not fall back to DEFAULT.
 */
package bike.donkey.model

enum class RentalAction(val entry: String) {
    CANCEL_RENTAL("CANCEL_RENTAL"),
    SELECT_VEHICLE("SELECT_VEHICLE"),
    SWITCH_VEHICLE("SWITCH_VEHICLE"),
    RATE_VEHICLE("RATE_VEHICLE"),
    REPORT_PROBLEM("REPORT_PROBLEM");

    companion object {
        val DEFAULT = REPORT_PROBLEM

        private val entries = values().associateBy(RentalAction::entry)
        fun fromEntry(actionName: String): RentalAction? = entries[actionName]
    }
}
