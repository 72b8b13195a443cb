/*
 * Builds an AddVehicleButtonState from each incoming pair, reading the first element as a Boolean
 * and the second as a VehicleType.
 */
package app.rental2

import bike.donkey.core.android.model.VehicleType
import kotlinx.coroutines.flow.FlowCollector

class RentalStateMapper(
    private val collector: FlowCollector<AddVehicleButtonState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit({
            // A non-Pair value or wrong element types throw ClassCastException.
            val pair = value as Pair<*, *>
            val first = pair.first as Boolean
            val second = pair.second as VehicleType
            AddVehicleButtonState(first, second)
        }())
    }
}
