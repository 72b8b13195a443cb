/*
 * Dismiss click handler that records a hub-open tracking event, labelled DISMISS in the
 * ADD_VEHICLE funnel, with the hub and its position; it does nothing else.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.ButtonClick
import analytics.FunnelSource
import bike.donkey.core.android.model.Hub

private class DismissHubAction(
    private val presenter: AddVehiclePresenter,
    private val hub: Hub,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        presenter.tracking.hubActions()
            .openHub(ButtonClick.DISMISS,
                FunnelSource.ADD_VEHICLE,
                hubId = hub,
                position = index
            )
    }
}
