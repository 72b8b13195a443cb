/*
 * Defines the contract for posting a notification under an id, in the foreground by default.
 */
package app.core2

import android.app.Notification

interface NotificationShower<P> {
    fun showNotification(
        notification: Notification,
        notificationId: Int,
        foreground: Boolean = true
    )
}
