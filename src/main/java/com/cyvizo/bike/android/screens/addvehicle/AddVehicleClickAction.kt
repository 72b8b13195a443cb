/*
 * Click handler for the add-vehicle continue button: it records a CONTINUE button click under the
 * ADD_VEHICLE funnel, then passes the spot and its list position to the presenter's
 * onSpotSelected.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.ButtonClick
import analytics.FunnelSource
import bike.donkey.core.android.model.HubSpot

private class AddVehicleClickAction(
    private val presenter: AddVehiclePresenter,
    private val spot: HubSpot,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        presenter.tracking
            .eventTracker()
            .trackButtonClick(
                ButtonClick.CONTINUE,
                FunnelSource.ADD_VEHICLE
            )

        presenter.onSpotSelected(
            spot,
            index
        )
    }
}
