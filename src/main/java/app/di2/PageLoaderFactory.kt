/*
 * Builds an OnlineRentalFlow per rental when Koin resolves it, reading the booking id from the
 * resolution parameters and pulling every collaborator from the calling scope by type. Its
 * dependency set matches the RentalEndFlow builder exactly and differs from the PricedRentalFlow
 * builder only by lacking the pricing repository.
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
import app.rental3.OnlineRentalFlow
import app.pelnetro.WelvetecPhotoTasks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver
import app.device.AnalyticsTracker

/**
 * This builds an OnlineRentalFlow for one booking. Compared with BasicRentalFlow, it also needs
 * the rental-flow and lock repositories, location, photo capture and WelvetecPhotoTasks.
 */
internal object PageLoaderFactory : Function2<Scope, ParametersHolder, OnlineRentalFlow> {
    /**
     * Each call constructs a new OnlineRentalFlow. Whether Koin calls this once or on every
     * request depends on how the definition that uses this object is declared.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnlineRentalFlow {
        // Position 0 must hold the booking id; with no parameters Koin throws before any
        // dependency is looked up.
        val bookingId = parameters.elementAt<Int>(0, Int::class)
        // Lookups use no qualifier, so a missing default definition for any of these types aborts
        // the build with a Koin exception.
        return OnlineRentalFlow(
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
