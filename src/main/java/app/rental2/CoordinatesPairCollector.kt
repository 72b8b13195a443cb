/*
 * Collector that wraps each incoming hub list in a pair with the fixed coordinates and forwards it
 * downstream. It emits exactly once per list received.
 */
package app.rental2

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.Coordinates
import kotlinx.coroutines.flow.FlowCollector

internal class CoordinatesPairCollector(
    private val downstream: FlowCollector<Pair<Coordinates, List<HubSpot>>>,
    private val coordinates: Coordinates
) : FlowCollector<List<HubSpot>> {
    override suspend fun emit(value: List<HubSpot>) {
        downstream.emit(coordinates to value)
    }
}
