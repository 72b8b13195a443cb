package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.HubSpot
import rg.g_2
import rg.h_2

/**
 * Filtering is set up per collection: each collect wraps the downstream collector in a fresh
 * AccountFilterCollector.
 */
internal class AccountFilterFlow(
    private val flow: g_2<HubSpot>,
    private val presenter: AddVehiclePresenter,
) : g_2<HubSpot> {

    override suspend fun collect(
        collector: h_2<HubSpot>,
    ) {
        flow.collect(
            AccountFilterCollector(
                collector = collector,
                presenter = presenter,
            ),
        )
    }
}
