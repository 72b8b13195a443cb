package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

/** Emits the hub spots of a nearby result one by one. */
internal class NearbyHubSpotsTransform {

    /**
     * Only HubSpot items reach collector; the Nearby value itself is never emitted.
     */
    suspend fun transform(
        collector: FlowCollector<HubSpot>,
        value: Nearby,
    ) {
        collector.emitAll(value.hubSpots.asFlow())
    }
}
