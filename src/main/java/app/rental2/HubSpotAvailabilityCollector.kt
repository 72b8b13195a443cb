/*
 * Collector that keeps only hubs with at least one available vehicle of the presenter's vehicle
 * type. It forwards that list downstream, even when it is empty.
 */
package app.rental2

import bike.donkey.core.android.model.HubSpot
import checks.intOrZero
import kotlinx.coroutines.flow.FlowCollector

internal class HubSpotAvailabilityCollector(
    private val downstream: FlowCollector<List<HubSpot>>,
    private val presenter: RentalPresenter
) : FlowCollector<List<HubSpot>> {
    override suspend fun emit(value: List<HubSpot>) {
        val filtered = mutableListOf<HubSpot>()
        for (hub in value) {
            // presenter.vehicleType is read for each hub on every emission, so the filter follows
            // its current value.
            if (hub.availableVehicles[presenter.vehicleType].intOrZero() > 0) {
                filtered.add(hub)
            }
        }
        downstream.emit(filtered)
    }
}
