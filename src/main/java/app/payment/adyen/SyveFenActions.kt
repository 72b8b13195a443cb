/*
 * Contract for presenting rental-ending screens on an attachable view and reporting whether an
 * ending flow is in progress.
 */
package app.payment.adyen

import app.core2.ActivityContext

interface SyveFenActions {

    fun isEndingRental(): Boolean

    fun attachView(view: ActivityContext?)

    fun clearView()

    fun showReceipt(rentalId: Int, onSyveFenSuccess: () -> Unit)

    fun syveFen(rentalId: Int, withVehicle: Boolean, onSyveFenSuccess: () -> Unit)

    fun showVehicleLocation(rentalId: Int, withVehicle: Boolean, onSyveFenSuccess: () -> Unit)
}
