/*
 * Flow that pairs every hub list from the source flow with one fixed Coordinates value. Each
 * collection collects the source again and hands the pairing to CoordinatesPairCollector.
 */
package app.rental2

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.Coordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CoordinatesHubFlow(
    private val source: Flow<List<HubSpot>>,
    private val coordinates: Coordinates
) : Flow<Pair<Coordinates, List<HubSpot>>> {
    override suspend fun collect(collector: FlowCollector<Pair<Coordinates, List<HubSpot>>>) {
        source.collect(CoordinatesPairCollector(collector, coordinates))
    }
}
