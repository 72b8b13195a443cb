/*
 * Builds app.rental2's RentalPresenter from twenty collaborators resolved from the scope, the most
 * of any factory here. They span user, rental, nearby, vehicle, hub and rental-flow repositories,
 * lock control, location, directions, rental ending, preferences, ExtendRentalExperiment, balance
 * checks and auto-cancellation tasks. Caller parameters are ignored.
 */
package app.di2

import app.rental4.DeepLinkHandler
import app.rental4.HubRepository
import app.rental4.LockController
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.VehicleRepository
import analytics.AnalyticsTrackers
import app.map.DirectionsRepository
import app.payment.adyen.RentalEndController
import app.rental2.BalanceChecker
import app.rental2.RentalPresenter
import app.dropoff.LocationSource
import app.pelnetro.AutoCancellationTasks
import app.preferences.Preferences
import resources.StringResolver
import experiments.ExtendRentalExperiment
import app.device.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object TripPresenterFactory :
    (Scope, ParametersHolder) -> RentalPresenter {
    /**
     * Returns the RentalPresenter from app.rental2, typed as its abstract RentalPresenter, as a
     * new instance on every call.
     */
    override fun invoke(presenter: Scope, parameters: ParametersHolder): RentalPresenter {
        // Arguments are evaluated in order, so a missing definition late in the list, such as
        // AutoCancellationTasks, surfaces only after the nineteen before it have been resolved.
        return RentalPresenter(
            presenter.get(MeRepository::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(NearbyRepository::class, null, null),
            presenter.get(VehicleRepository::class, null, null),
            presenter.get(LockController::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(DirectionsRepository::class, null, null),
            presenter.get(UserRepository::class, null, null),
            presenter.get(AnalyticsTracker::class, null, null),
            presenter.get(RentalFlowRepository::class, null, null),
            presenter.get(RentalEndController::class, null, null),
            presenter.get(StringResolver::class, null, null),
            presenter.get(Preferences::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
            presenter.get(ExtendRentalExperiment::class, null, null),
            presenter.get(MembershipService::class, null, null),
            presenter.get(DeepLinkHandler::class, null, null),
            presenter.get(HubRepository::class, null, null),
            presenter.get(BalanceChecker::class, null, null),
    presenter.get(AutoCancellationTasks::class, null, null),
)
    }
}
