package app.di2

import app.rental4.LockController
import accounts.LockStateRepository
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.pelnetro.TrackedEventTasks
import resources.StringResolver
import com.cyvizo.bike.android.screens.unlocking.UnlockingPresenter
import com.cyvizo.bike.android.screens.unlocking.UnlockingScreen.UnlockingViewModelBase
import app.tracking.AnalyticsTracker

@Suppress("FunctionName")
internal object UnlockingPresenterFactory :
    (qh.a_2, nh.a_2) -> UnlockingViewModelBase {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): UnlockingViewModelBase {
        // The first constructor value is the Int obtained from parameters at index 0, and all
        // following values come from presenter. AnalyticsTracker and AnalyticsTrackers are
        // distinct classes, and both are passed.
        return UnlockingPresenter(
            parameters.a(0, Int::class),
            presenter.b(LockController::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(TrackedEventTasks::class, null, null),
            presenter.b(StringResolver::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
            presenter.b(LockStateRepository::class, null, null),
    presenter.b(AnalyticsTracker::class, null, null),
)
    }
}
