package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.HubSpot
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the hub spots that belong to the presenter's account. */
internal class AccountFilterCollector(
    private val collector: FlowCollector<HubSpot>,
    private val presenter: AddVehiclePresenter,
) : FlowCollector<HubSpot> {

    override suspend fun emit(hubSpot: HubSpot) {
        // accountId is read for every spot; spots of other accounts are dropped without notice.
        if (hubSpot.accountId == presenter.accountId) {
            collector.emit(hubSpot)
        }
    }
}
