/*
 * Declares the rentals cache contract: the rental list, per-rental lookups and edits, a dropoff
 * status and low battery notifications keyed by both rental and vehicle id.
 */
package app.storage2

import app.rental2.DropoffStatus
import bike.donkey.core.android.model.LowBatteryNotification
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import app.flow.Flow2
import repository.RepositoryCache

interface RentalStore2 : RepositoryCache {

    /**
     * The update lambda returns Unit, so changes must be made on the Rental it receives.
     */
    fun updateRental(rentalId: Int, update: (Rental) -> Unit)

    fun getRentals(): List<Rental>?
    fun setRentals(rentals: List<Rental>?)
    /**
     * Unlike getRentals, the observed list type is not nullable.
     */
    fun observeRentals(): Flow2<List<Rental>>

    fun getLowBatteryNotification(rentalId: Int, vehicleId: Int): LowBatteryNotification?

    fun saveRental(rental: Rental?)
    fun saveDefaultRentalStatus(rentalId: Int)

    /**
     * getRental and getRentalStatus give null for an id that is not stored.
     */
    fun getRental(rentalId: Int): Rental?
    fun getRentalStatus(rentalId: Int): RentalStatus?

    fun saveRentalState(value: DropoffStatus)
    fun getRentalEventSource(): DropoffStatus

    fun setRentalVehicle(rentalId: Int, vehicleId: Int)
}
