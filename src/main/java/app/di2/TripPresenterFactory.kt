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
import accounts.VehicleRepository
import analytics.AnalyticsTrackers
import app.map.DirectionsRepository
import app.payment.adyen.RentalEndController
import app.rental2.BalanceChecker
import app.rental2.RentalContract
import app.rental2.RentalPresenter
import app.dropoff.LocationSource
import app.pelnetro.AutoCancellationTasks
import app.common.Preferences
import resources.StringResolver
import experiments.ExtendRentalExperiment
import app.tracking.AnalyticsTracker

@Suppress("FunctionName")
internal object TripPresenterFactory :
    (qh.a_2, nh.a_2) -> RentalContract.RentalPresenter {
    /**
     * Returns the RentalPresenter from app.rental2, typed as RentalContract.RentalPresenter, as a
     * new instance on every call.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): RentalContract.RentalPresenter {
        // Twenty positional lookups for RentalPresenter; keep their order in step with its
        // constructor when adding or removing a dependency. AnalyticsTracker (app.tracking) and
        // AnalyticsTrackers (analytics) are different classes, and both are requested, ninth and
        // fourteenth.
        return RentalPresenter(
            presenter.b(MeRepository::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(NearbyRepository::class, null, null),
            presenter.b(VehicleRepository::class, null, null),
            presenter.b(LockController::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(DirectionsRepository::class, null, null),
            presenter.b(UserRepository::class, null, null),
            presenter.b(AnalyticsTracker::class, null, null),
            presenter.b(RentalFlowRepository::class, null, null),
            presenter.b(RentalEndController::class, null, null),
            presenter.b(StringResolver::class, null, null),
            presenter.b(Preferences::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
            presenter.b(ExtendRentalExperiment::class, null, null),
            presenter.b(MembershipService::class, null, null),
            presenter.b(DeepLinkHandler::class, null, null),
            presenter.b(HubRepository::class, null, null),
            presenter.b(BalanceChecker::class, null, null),
    presenter.b(AutoCancellationTasks::class, null, null),
)
    }
}
