/*
 * For each pair of flag and coordinates, fetches hub spots using the flag and emits everything
 * CoordinatesHubFlow produces for those coordinates.
 */
package app.rental2

import bike.donkey.core.model.Coordinates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class NearbyLocationFlow(private val presenter: RentalPresenter) : suspend (FlowCollector<Any?>, Pair<*, *>) -> Unit {
    /**
     * The casts throw unless the pair's first element is a Boolean and its second is Coordinates.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Pair<*, *>) {
        // The hub spot flow is restarted whenever it fails
        collector.emitAll(CoordinatesHubFlow(
            HubSpotFlow(flow { presenter.HubSpotsFetcher(value.first as Boolean).fetch(this) }, presenter).retry(),
            value.second as Coordinates
        ))
    }
}
