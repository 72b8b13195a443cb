/*
 * Produces the BLE locking presenter from two caller-supplied values plus eight collaborators
 * resolved from the scope. The caller must pass an Int first and a Boolean second because they are
 * read by position. Everything else, such as the lock controller and the rental repository, comes
 * from Koin definitions.
 */
package app.di2

import app.rental4.LockController
import app.rental4.RentalEventTracker
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.pelnetro.TrackedEventTasks
import resources.StringResolver
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import com.cyvizo.bike.android.screens.locking.ble.LockingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object BleLockingPresenterFactory :
    (Scope, ParametersHolder) -> LockingBleNavigator.LockingBlePresenter {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): LockingBleNavigator.LockingBlePresenter {
        return LockingPresenter(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, Boolean::class),
            presenter.get(LockController::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(TrackedEventTasks::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
            presenter.get(RentalEventTracker::class, null, null),
            presenter.get(StringResolver::class, null, null),
    presenter.get(NearbyRepository::class, null, null),
)
    }
}
