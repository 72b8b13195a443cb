package status

/**
 * Whether the rider gets the ongoing-rental notifications: off for the account, or on with the
 * rider's channel opted in or out.
 */
enum class NotificationStatus(private val value: String) {
    Disabled("disabled"),
    EnabledUserOptIn("enabled_user_opt_in"),
    EnabledUserOptOut("enabled_user_opt_out");

    fun stateName(): String = value
}
