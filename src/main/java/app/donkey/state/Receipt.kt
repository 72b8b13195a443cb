/*
 * Summarizes a batch of rentals for a receipt. Display fields come from the first rental only,
 * while money amounts come from the List<Rental> total functions. Counts become null when zero.
 */
package app.donkey.state

import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import checks.orDefault
import checks.orFalse
import java.math.BigDecimal
import java.util.Currency

data class Receipt(private val rentals: List<Rental>) {
    /**
     * Null for an empty list, so vehicle type, currency and custom pricing fall back to defaults
     * and the other first-rental fields are null.
     */
    private val firstRental = rentals.firstOrNull()

    val vehicleType: VehicleType = firstRental?.vehicle?.type.orDefaultType()
    val rentalCount = rentals.size
    val currency: Currency = firstRental?.hub?.pricing?.currency.orDefault()
    /**
     * Amount getters recompute from the list on every read; the other fields are fixed at
     * construction.
     */
    val discountTotal: BigDecimal get() = rentals.discountTotal()
    val theftInsuranceTotal: BigDecimal get() = rentals.theftInsuranceTotal()
    /**
     * Counts insured rentals that are not cancelled; no such rentals gives null, not 0.
     */
    val theftInsuranceCount = rentals
        .filter { it.theftInsurance && it.state != Rental.State.CANCELLED }
        .count()
        .takeIf { it > 0 }
    val reservationFeeTotal: BigDecimal get() = rentals.reservationFeeTotal()
    /**
     * Counts cancelled reservations too, as reservationFeeTotal also charges their fees.
     */
    val reservationCount = rentals.filter { it.reservation }.count().takeIf { it > 0 }
    val rentalTotal: BigDecimal get() = rentals.rentalTotal()
    val discountPercentage = firstRental?.discount?.percentage?.takeIf { it > 0 }
    val freeTimeMinutes = firstRental?.freeTime?.minutes?.takeIf { it > 0 }
    val evleRix: EvleRix? = firstRental?.evleRix

    val total: BigDecimal get() = rentals.total()

    /** True when the hub has custom pricing. */
    val isCustomPricing = firstRental?.hub?.pricing?.hasCustomPricing.orFalse()
}
