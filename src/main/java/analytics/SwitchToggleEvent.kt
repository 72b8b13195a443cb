/*
 * Holds a fixed event name for each tracked switch; the name alone does not say on or off.
 */
package analytics

enum class SwitchToggleEvent(val description: String) {
    TOGGLED_ADD_THEFT_INSURANCE_SWITCH("Toggled Add Theft Insurance Switch"),

    TOGGLED_TNC_SWITCH("Toggled TnC Switch"),

    TOGGLED_AUTO_TOP_UP_SWITCH("Toggled Automatically Top Up Your Wallet Switch"),

    TOGGLED_RESERVATION_SWITCH("Toggled Reservation Switch")
}
