/*
 * Turns add-vehicle states into their selected hub's identifier, emitting one value per state,
 * repeats included, and null when no hub is selected.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarkerIdentifierFlow(
    private val flow: Flow<AddVehicleContract.AddVehicleState>,
) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) {
        flow.collect(
            MarkerIdentifierCollector(
                collector = collector,
            ),
        )
    }
}
