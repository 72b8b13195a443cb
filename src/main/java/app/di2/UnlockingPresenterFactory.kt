/*
 * Creates the unlocking presenter from one caller-supplied Int and eight collaborators from the
 * scope, and returns it as UnlockingScreen.UnlockingViewModelBase.
 */
package app.di2

import app.rental4.LockController
import app.rental4.RentalEventTracker
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.pelnetro.TrackedEventTasks
import resources.StringResolver
import com.cyvizo.bike.android.screens.unlocking.UnlockingPresenter
import com.cyvizo.bike.android.screens.unlocking.UnlockingScreen.UnlockingViewModelBase
import app.device.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object UnlockingPresenterFactory :
    (Scope, ParametersHolder) -> UnlockingViewModelBase {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): UnlockingViewModelBase {
        return UnlockingPresenter(
            parameters.elementAt(0, Int::class),
            presenter.get(LockController::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(TrackedEventTasks::class, null, null),
            presenter.get(StringResolver::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
            presenter.get(RentalEventTracker::class, null, null),
    presenter.get(AnalyticsTracker::class, null, null),
)
    }
}
