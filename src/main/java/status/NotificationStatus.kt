package status

/** Whether the rider gets the app's notifications: off for the account, opted in, or opted out in the system. */
enum class NotificationStatus {
    Disabled,
    EnabledUserOptIn,
    EnabledUserOptOut;

    /** The state as analytics reports it: the constant's name. */
    fun stateName(): String = name
}
