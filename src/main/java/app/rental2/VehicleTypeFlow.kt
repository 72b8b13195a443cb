/*
 * Turns each Int value from the source into a pair of allowed flag and vehicle type via
 * VehicleTypeMapper, which reads the presenter's stores on every emission.
 */
package app.rental2

import bike.donkey.core.android.model.VehicleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VehicleTypeFlow(
    private val source: Flow<Any?>,
    private val presenter: RentalPresenter
) : Flow<Pair<Boolean, VehicleType>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, VehicleType>>) {
        source.collect(VehicleTypeMapper(
            collector,
            presenter
        ))
    }
}
