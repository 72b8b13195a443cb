/*
 * Assembles the e-bike locking presenter from three call-site parameters and seven collaborators
 * taken from the scope, including the vehicle and lock repositories. A fresh instance is returned
 * each time Koin invokes this definition.
 */
package app.di2

import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import app.rental4.LockRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import resources.StringResolver
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object EbikeLockingPresenterFactory :
    (Scope, ParametersHolder) -> LockingEBikeNavigator.LockingEBikePresenterBase {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): LockingEBikeNavigator.LockingEBikePresenterBase {
        return LockingEBikePresenter(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, LockingEBikeNavigator.LockingEBikeFunnel::class),
            parameters.elementAt(2, Boolean::class),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(VehicleRepository::class, null, null),
            presenter.get(LockRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
            presenter.get(StringResolver::class, null, null),
    presenter.get(NearbyRepository::class, null, null),
)
    }
}
