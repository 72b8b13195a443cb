package com.cyvizo.bike.android.screens.addvehicle

import rg.g_2
import rg.h_2

/**
 * Every upstream state yields one emission; repeated identifiers are not filtered here.
 */
internal class MarkerIdentifierFlow(
    private val flow: g_2<AddVehicleContract.AddVehicleState>,
) : g_2<String?> {

    override suspend fun collect(
        collector: h_2<String?>,
    ) {
        flow.collect(
            MarkerIdentifierCollector(
                collector = collector,
            ),
        )
    }
}
