package app.rental2

import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import checks.orFalse
import kotlinx.coroutines.flow.FlowCollector

class VehicleTypeMapper(
    private val collector: FlowCollector<Pair<Boolean, VehicleType>>,
    private val presenter: RentalPresenter
) : FlowCollector<Any?> {
    // Pairs whether another vehicle may be added with the type of the first rental's vehicle
    override suspend fun emit(value: Any?) {
        // True only if count is under maxVehiclesForDiscount2, no plan item matches the vehicle type (null
        // membership counts as none), and every organizerId is -1 or the session's. No rentals
        // gives the default type.
        collector.emit(
                ((value as Int) < presenter.rentalStore.maxVehiclesForDiscount2 &&
                        presenter.membershipProvider.getMembership()?.plan?.items?.any { it.vehicleType == presenter.vehicleType }.orFalse().not() &&
                        presenter.rentalStore.rentals.all { it.organizerId == -1 || it.organizerId == presenter.userSession.getUser()?.id }) to
                (presenter.rentalStore.rentals.firstOrNull()?.vehicle?.type.orDefaultType()))
    }
}
