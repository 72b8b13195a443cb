package com.cyvizo.bike.android.screens.addvehicle

import rg.h_2

/** Maps each state to the identifier of its selected hub marker, or null. */
internal class MarkerIdentifierCollector(
    private val collector: h_2<String?>,
) : h_2<AddVehicleContract.AddVehicleState> {

    /**
     * null is emitted too when no hub is selected, so deselection reaches downstream.
     */
    override suspend fun emit(value: AddVehicleContract.AddVehicleState) {
        collector.emit(
            value.selectedHub?.identifier,
        )
    }
}
