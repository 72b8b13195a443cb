package app.donkey.state

import bike.donkey.core.android.model.Rental

/**
 * The rentals as support-chat visitor notes, one block a rental in the form the rental support note
 * uses; null when there are none.
 */
fun joinChatNotes(rentals: List<Rental>?): String? =
    rentals?.takeIf { it.isNotEmpty() }?.joinToString("\n\n") { rental ->
        "Rental ID: ${rental.id}\nVehicle Type: ${rental.vehicle?.type}\nVehicle Name: ${rental.vehicle?.name}"
    }
