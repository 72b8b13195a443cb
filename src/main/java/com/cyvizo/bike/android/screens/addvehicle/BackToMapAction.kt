/*
 * Back-to-map click handler whose only effect is recording a BACK_TO_MAP button click under the
 * ADD_VEHICLE funnel through the presenter's event tracker.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.ButtonClick
import analytics.FunnelSource

private class BackToMapAction(
    private val presenter: AddVehiclePresenter
) : () -> Unit {
    override fun invoke() {
        presenter.tracking
            .eventTracker()
            .trackButtonClick(
                ButtonClick.BACK_TO_MAP,
                FunnelSource.ADD_VEHICLE
            )
    }
}
