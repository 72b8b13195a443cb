package app.di2

import app.rental4.LockController
import accounts.LockStateRepository
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.pelnetro.TrackedEventTasks
import resources.StringResolver
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import com.cyvizo.bike.android.screens.locking.ble.LockingPresenter

@Suppress("FunctionName")
internal object BleLockingPresenterFactory :
    (qh.a_2, nh.a_2) -> LockingBleNavigator.LockingBlePresenter {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): LockingBleNavigator.LockingBlePresenter {
        // Two leading values come from parameters: an Int at index 0 and a Boolean at index 1.
        // These fill LockingPresenter's first two parameters, and the eight lookups from presenter
        // follow.
        return LockingPresenter(
            parameters.a(0, Int::class),
            parameters.a(1, Boolean::class),
            presenter.b(LockController::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(TrackedEventTasks::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
            presenter.b(LockStateRepository::class, null, null),
            presenter.b(StringResolver::class, null, null),
    presenter.b(NearbyRepository::class, null, null),
)
    }
}
