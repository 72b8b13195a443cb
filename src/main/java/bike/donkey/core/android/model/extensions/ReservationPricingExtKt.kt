/*
 * Turns pricing into a Reservation only when its duration, with null read as zero, is positive;
 * otherwise it returns null.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.ReservationPricing
import bike.donkey.core.model.Reservation
import checks.orZero

fun ReservationPricing?.toReservation(): Reservation? =
    this?.takeIf { it.duration.orZero() > 0 }?.let {
        Reservation(
            fee = it.fee,
            duration = it.duration.orZero()
        )
    }
