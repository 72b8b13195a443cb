/*
 * Names each screen, dialog or route from which a contact-us flow can be opened, pairing it with a
 * readable label in entry. The labels are not derived from the constant names; for example,
 * LOGIN_VERIFICATION maps to Two Factor Authentication View.
 */
package bike.donkey.core.model

enum class ContactUsEntryPoint(val entry: String) {
    SIDE_MENU("Side Menu"),
    LOGIN_VERIFICATION("Two Factor Authentication View"),
    LOST_VEHICLE_FEE("Lost Vehicle Fee Dialog"),
    INVALID_LOCATION("Invalid Location Dialog"),
    LOCK_PROBLEM("Lock Problem Dialog"),
    LOCK_UNLOCKED("Lock Unlocked In End Rental Flow During Extra Lock Check"),
    ENDING_WITHOUT_LOCK("Ending Without Lock Connection Dialog"),
    PUSH_NOTIFICATION("Push Notification"),
    RIDE_HISTORY("Ride History"),
    DEEPLINK("Deeplink"),
    DELETE_ACCOUNT("Account deletion"),
    EMAIL_CHANGE("Email change"),
    DELETE_PAYMENT_METHOD("Payment Method Deletion"),
    WITHDRAW_FUNDS("Funds withdrawal"),
    WALLET_CURRENCY_CHANGE("Wallet FAQ currency change")
}
