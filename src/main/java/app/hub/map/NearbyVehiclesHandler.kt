/*
 * Copies the vehicle types of each Nearby result into a list and hands them to the presenter.
 */
package app.hub.map

import bike.donkey.core.android.model.Nearby

internal class NearbyVehiclesHandler(
    private val presenter: HubMapPresenter
) : (Nearby) -> Unit {
    override fun invoke(nearby: Nearby) {
        presenter.setVehicleTypes(nearby.vehicleTypes.toList())
    }
}
