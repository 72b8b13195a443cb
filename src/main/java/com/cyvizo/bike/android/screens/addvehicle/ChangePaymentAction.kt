/*
 * Change-payment click handler that records a hub-open tracking event, labelled CHANGE_PAYMENT in
 * the ADD_VEHICLE funnel, with the hub and its list position; this tracking call is its only
 * effect.
 */
package com.cyvizo.bike.android.screens.addvehicle

import analytics.ButtonClick
import analytics.FunnelSource
import bike.donkey.core.android.model.Hub

private class ChangePaymentAction(
    private val presenter: AddVehiclePresenter,
    private val hub: Hub,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        presenter.tracking
            .hubActions()
            .openHub(
                location = ButtonClick.CHANGE_PAYMENT,
                funnelSource = FunnelSource.ADD_VEHICLE,
                hubId = hub,
                position = index,
            )
    }
}
