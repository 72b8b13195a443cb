/*
 * Passes a chosen vehicle and its list position straight to the presenter's vehicleSelected
 * handler.
 */
package app.hub.map

import bike.donkey.core.android.model.VehicleSelectable

internal class VehicleSelectedRef(
    private val presenter: HubMapPresenter
) : (VehicleSelectable, Int) -> Unit {
    override fun invoke(vehicle: VehicleSelectable, index: Int) {
        presenter.vehicleSelected(vehicle, index)
    }
}
