/*
 * Forwards each new location update to onVehicleLocationUpdate with true as the second argument.
 */
package app.rental2

import bike.donkey.core.model.LocationUpdate

class NewLocationHandler(private val presenter: RentalPresenter) : (LocationUpdate.New) -> Unit {
    override fun invoke(it: LocationUpdate.New) {
        presenter.onVehicleLocationUpdate(it, true)
    }
}
