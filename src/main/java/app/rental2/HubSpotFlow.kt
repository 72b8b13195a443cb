/*
 * Flow that, when collected, collects the source and passes each list through
 * HubSpotAvailabilityCollector. Collectors therefore see only hubs with vehicles available for the
 * presenter's type.
 */
package app.rental2

import bike.donkey.core.android.model.HubSpot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HubSpotFlow(
    private val source: Flow<List<HubSpot>>,
    private val presenter: RentalPresenter
) : Flow<List<HubSpot>> {
    override suspend fun collect(collector: FlowCollector<List<HubSpot>>) {
        source.collect(HubSpotAvailabilityCollector(collector, presenter))
    }
}
