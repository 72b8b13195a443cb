/*
 * Forwards a vehicle reported as missing to the presenter's markedAsMissing handler, unchanged.
 */
package app.hub.map

import bike.donkey.core.android.model.VehicleSelectable

internal class MarkedAsMissingRef(
    private val presenter: HubMapPresenter
) : (VehicleSelectable) -> Unit {
    override fun invoke(vehicle: VehicleSelectable) {
        presenter.markedAsMissing(vehicle)
    }
}
