/*
 * Creates the vehicle switch presenter from up to three caller parameters and six scope
 * dependencies.
 */
package app.di2

import app.device.AnalyticsTracker
import app.dropoff.LocationSource
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import bike.donkey.core.android.model.Reason
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchNavigation
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleSwitchPresenterFactory : Function2<Scope, ParametersHolder, VehicleSwitchNavigation.VehicleSwitchPresenter> {
    /**
     * Positions 0 and 1 must hold an Int and a Reason; position 2 is optional. parametersOf(7,
     * reason) leaves it absent, so getOrNull gives null, and parametersOf(7, reason, 42) also
     * gives null because as? String rejects the Int. The tracker requested here is
     * app.device.AnalyticsTracker, a different type from the AnalyticsTrackers the other factories
     * use.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleSwitchNavigation.VehicleSwitchPresenter =
        VehicleSwitchPresenter(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, Reason::class),
            // The comment is passed even when it is null.
            parameters.values.getOrNull(2) as? String,
            scope.get(RentalRepository::class, null, null),
            scope.get(RentalFlowRepository::class, null, null),
            scope.get(VehicleRepository::class, null, null),
            scope.get(NearbyRepository::class, null, null),
            scope.get(LocationSource::class, null, null),
            scope.get(AnalyticsTracker::class, null, null),
        )
}
