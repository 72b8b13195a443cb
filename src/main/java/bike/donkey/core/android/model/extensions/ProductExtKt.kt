/*
 * Prepares a product for checking: a booking gets its email list padded with the given email, and
 * any other product is returned unchanged.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.Booking
import bike.donkey.core.model.Product

/**
 * The cast is needed because copy returns a Booking, while the caller expects T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Product> T.forCheck(email: String?): T {
    if (this !is Booking) return this

    // Fills the missing per-vehicle emails with the given email
    return copy(emails = buildList {
        addAll(emails)
        if (email != null) {
            // For example, 3 vehicles with 1 email add 2 copies; a zero or negative count adds
            // nothing.
            repeat((numberOfVehicles - emails.size)) { add(email) }
        }
    }.toMutableList()) as T
}
