/*
 * For each search string, builds a flow with i_2.X from a RetrySearchFlow on presenter.retryFlow
 * and an EmitValueLambda for that string, then passes it with the collector to i_2.w.
 */
package com.cyvizo.bike.android.screens.addvehicle

import kotlinx.coroutines.flow.FlowCollector
import rg.i_2

internal class SearchFlowTransform(
    private val presenter: AddVehiclePresenter,
) {

    suspend fun transform(
        collector: FlowCollector<Any?>,
        value: String,
    ) {
        val flow =
            i_2.X(
                RetrySearchFlow(presenter.retryFlow, value),
                EmitValueLambda(value)
            )

        i_2.w(collector, flow)
    }
}
