/*
 * Creates the vehicle location presenter, typed as
 * VehicleLocationNavigator.VehicleLocationPresenter, from one Int passed by the caller and five
 * dependencies from the scope.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import clock.Clock
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VehicleLocationPresenterFactory : Function2<Scope, ParametersHolder, VehicleLocationNavigator.VehicleLocationPresenter> {
    /**
     * The Int must be the first parameter at resolution. Clock comes from the scope like the other
     * dependencies, so a definition for it must exist there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleLocationNavigator.VehicleLocationPresenter =
        VehicleLocationPresenter(
            parameters.elementAt(0, Int::class),
            scope.get(RentalRepository::class, null, null),
            scope.get(LocationSource::class, null, null),
            scope.get(Clock::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
            scope.get(NearbyRepository::class, null, null),
        )
}
