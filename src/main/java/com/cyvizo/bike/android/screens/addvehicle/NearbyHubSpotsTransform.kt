package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import rg.h_2
import rg.i_2

/** Emits the hub spots of a nearby result one by one. */
internal class NearbyHubSpotsTransform {

    /**
     * Only HubSpot items reach collector; the Nearby value itself is never emitted.
     */
    suspend fun transform(
        collector: h_2<HubSpot>,
        value: Nearby,
    ) {
        i_2.w(collector, i_2.a(value.hubSpots))
    }
}
