/*
 * Builds a PricedRentalFlow for one rental when Koin resolves that type with this object as its
 * builder. The booking id comes from the first resolution parameter, and every other dependency is
 * fetched from the scope by type.
 */
package app.di2

import app.rental4.HubPricingRepository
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
import app.rental3.PricedRentalFlow
import app.pelnetro.WelvetecPhotoTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver
import app.device.AnalyticsTracker

internal object PageIndexFactory : Function2<Scope, ParametersHolder, PricedRentalFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PricedRentalFlow {
        // Koin throws if no parameter was supplied, so callers must pass the booking id first; for
        // example, parametersOf(42) yields rentalId 42.
        val bookingId = parameters.elementAt<Int>(0, Int::class)
        // Each get passes no qualifier and no parameters, so it takes the default definition for
        // its type, and one absent definition fails the whole build. The HubPricingRepository
        // passed as pricing is what this flow gets beyond the OnlineRentalFlow and RentalEndFlow
        // builders.
        return PricedRentalFlow(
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
            pricing = scope.get(HubPricingRepository::class, null, null),
            nearby = scope.get(NearbyRepository::class, null, null),
            camera = scope.get(PhotoCaptureSource::class, null, null),
            outOfFundsWatcher = scope.get(BalanceChecker::class, null, null),
            welvetecPhotoScheduler = scope.get(WelvetecPhotoTasks::class, null, null),
        )
    }
}
