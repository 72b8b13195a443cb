/*
 * Immutable snapshot of one rental's notification content, built by RentalNotifier.
 */
package app.rental.notify

data class RentalNotificationState(
    val isActive: Boolean,
    val bikeName: String,
    val rentalDuration: String,
    val rentalState: String,
    val rentalId: Int,
    val isPickedUp: Boolean,
    val isLocked: Boolean,
)
