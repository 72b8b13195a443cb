/*
 * Maps each pair of flag and vehicle type from the source into an AddVehicleButtonState by
 * collecting through RentalStateMapper.
 */
package app.rental2

import bike.donkey.core.android.model.VehicleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RentalStateFlow(
    private val source: Flow<Pair<Boolean, VehicleType>>
) : Flow<AddVehicleButtonState> {
    override suspend fun collect(collector: FlowCollector<AddVehicleButtonState>) {
        source.collect(RentalStateMapper(
            collector
        ))
    }
}
