/*
 * After a 500 ms delay, selects the vehicle with the given id from the list through the presenter.
 */
package app.hub.map

import bike.donkey.core.android.model.VehicleSelectable
import kotlinx.coroutines.delay

internal class VehicleSelectionCoroutine(
    private val vehicles: List<VehicleSelectable>,
    private val presenter: HubMapPresenter,
    private val vehicleId: Int
) {
    suspend fun run() {
        delay(500L)
        val index = vehicles.indexOfFirst { it.instance.id == vehicleId }
        // indexOfFirst gives -1 when no vehicle matches, so nothing is selected.
        if (index < 0) return
        presenter.vehicleSelected(vehicles[index], index)
    }
}
