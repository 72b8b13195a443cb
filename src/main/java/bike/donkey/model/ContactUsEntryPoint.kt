/*
 * Maps a fixed set of entry-point constants to human-readable label strings held in entry, so
 * callers can pass the constant and read its text when needed.
 */
package bike.donkey.model

enum class ContactUsEntryPoint(val entry: String) {
    SIDE_MENU("Side Menu"),
    LOGIN_VERIFICATION("Two Factor Authentication View"),
    LOST_VEHICLE_FEE("Lost Vehicle Fee Dialog"),
    INVALID_LOCATION("Invalid Location Dialog"),
    LOCK_PROBLEM("Lock Problem Dialog"),
    LOCK_UNLOCKED("Lock Unlocked In End Rental Flow During Extra Lock Check"),
    ENDING_WITHOUT_LOCK("Ending Without Lock Connection Dialog"),
    PUSH_NOTIFICATION("Push Notification")
}
