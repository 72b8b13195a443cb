/*
 * Builds a RentalEndFlow for one rental when Koin resolves it, reading the booking id from the
 * first resolution parameter and fetching fifteen collaborators from the scope by type. The set is
 * identical to the OnlineRentalFlow builder's. RentalEndFlowOffline gets only ten of them, without
 * the flow, lock, location, camera and photo-task parts.
 */
package app.di2

import app.rental4.LockController
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.camera.PhotoCaptureSource
import app.dropoff.LocationSource
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import app.rental3.RentalEndFlow
import app.pelnetro.WelvetecPhotoTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver
import app.device.AnalyticsTracker

internal object PageViewFactory : Function2<Scope, ParametersHolder, RentalEndFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalEndFlow {
        // The id must be passed as the first parameter; for example, parametersOf(42) gives
        // rentalId 42, and without it Koin throws.
        val bookingId = parameters.elementAt<Int>(0, Int::class)
        // Each lookup has no qualifier or parameters, so one missing definition stops the whole
        // flow from being built.
        return RentalEndFlow(
            rentalId = bookingId,
            rentals = scope.get(RentalRepository::class, null, null),
            endNavFlow = scope.get(SyveFenActions::class, null, null),
            tracking = scope.get(AnalyticsTrackers::class, null, null),
            user = scope.get(UserRepository::class, null, null),
            strings = scope.get(StringResolver::class, null, null),
            onlineFlow = scope.get(RentalFlowRepository::class, null, null),
            onlineLock = scope.get(LockRepository::class, null, null),
            bluetooth = scope.get(LockController::class, null, null),
            device = scope.get(AnalyticsTracker::class, null, null),
            settings = scope.get(SettingsStore::class, null, null),
            locations = scope.get(LocationSource::class, null, null),
            nearby = scope.get(NearbyRepository::class, null, null),
            camera = scope.get(PhotoCaptureSource::class, null, null),
            outOfFundsWatcher = scope.get(BalanceChecker::class, null, null),
            welvetecPhotoScheduler = scope.get(WelvetecPhotoTasks::class, null, null),
        )
    }
}
