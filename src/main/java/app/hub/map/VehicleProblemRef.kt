/*
 * Forwards a vehicle whose problem was reported to the presenter's vehicleProblemReported handler,
 * unchanged.
 */
package app.hub.map

import bike.donkey.core.android.model.VehicleSelectable

internal class VehicleProblemRef(
    private val presenter: HubMapPresenter
) : (VehicleSelectable) -> Unit {
    override fun invoke(vehicle: VehicleSelectable) {
        presenter.vehicleProblemReported(vehicle)
    }
}
