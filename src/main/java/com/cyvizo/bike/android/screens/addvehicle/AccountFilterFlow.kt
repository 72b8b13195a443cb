/*
 * Filters a hub spot flow down to the presenter's account by wrapping each downstream collector in
 * an AccountFilterCollector.
 */
package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.HubSpot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountFilterFlow(
    private val flow: Flow<HubSpot>,
    private val presenter: AddVehiclePresenter,
) : Flow<HubSpot> {

    override suspend fun collect(
        collector: FlowCollector<HubSpot>,
    ) {
        // presenter.accountId is read at each emission, so a changed account applies while
        // collection runs.
        flow.collect(
            AccountFilterCollector(
                collector = collector,
                presenter = presenter,
            ),
        )
    }
}
