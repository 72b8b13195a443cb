/*
 * Expose a ticket's created and closed times as IsoDates-formatted text, or null when the time is
 * unset.
 */
package bike.donkey.model.extensions

import bike.donkey.core.util.IsoDates
import bike.donkey.model.Ticket

val Ticket.formattedCreatedAt: String?
    get() = createdAt?.let {
        IsoDates.format(it)
    }

val Ticket.formattedClosedAt: String?
    get() = closedAt?.let {
        IsoDates.format(it)
    }
