/*
 * Formats a ticket's optional creation and close dates for display, and returns null, not
 * placeholder text, when a date is absent.
 */
package bike.donkey.core.android.model.extensions

import app.view.ext.format
import bike.donkey.core.android.model.Ticket

val Ticket.formattedClosedAt: String?
    get() {
        return closedAt?.let { closedAt ->
            closedAt.format()
        }
    }

val Ticket.formattedCreatedAt: String?
    get() {
        return createdAt?.let { createdAt ->
            createdAt.format()
        }
    }
