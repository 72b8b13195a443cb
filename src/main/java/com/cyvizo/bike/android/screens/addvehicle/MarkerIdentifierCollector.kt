package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.FlowCollector

/** Maps each state to the identifier of its selected hub marker, or null. */
internal class MarkerIdentifierCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<AddVehicleContract.AddVehicleState> {

    /**
     * null is emitted too when no hub is selected, so deselection reaches downstream.
     */
    override suspend fun emit(value: AddVehicleContract.AddVehicleState) {
        collector.emit(
            value.selectedHub?.identifier,
        )
    }
}
