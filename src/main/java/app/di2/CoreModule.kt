/*
 * Declares a Koin module whose definitions are all factories, so every request builds a new object
 * instead of reusing one. Five definitions are delegated to function objects. The last builds
 * RentalEndFlowOnline from an integer passed by the caller and fourteen dependencies resolved from
 * the container.
 */
package app.di2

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
import app.rental3.RentalEndFlowOnline
import app.pelnetro.WelvetecPhotoTasks
import org.koin.dsl.module
import resources.StringResolver
import app.device.AnalyticsTracker

/**
 * The destructuring lambda reads the first definition parameter as an Int, so callers must pass it
 * through parametersOf. Resolving RentalEndFlowOnline without it fails at creation time.
 */
val CoreModule = module {
    // Each flow is built by its factory object, which takes the rental id from the parameters.
    factory(definition = PageStoreFactory)

    // The other factory objects are registered the same way; none of their construction logic
    // appears here.
    factory(definition = PageLoaderFactory)

    factory(definition = PageIndexFactory)

    factory(definition = PageViewFactory)

    factory(definition = PageTaskFactory)

    // The booking id is handed over as the first definition parameter
    factory { (bookingId: Int) ->
        RentalEndFlowOnline(
            bookingId,
            get<RentalRepository>(),
            get<SyveFenActions>(),
            get<AnalyticsTrackers>(),
            get<UserRepository>(),
            get<StringResolver>(),
            get<RentalFlowRepository>(),
            get<LockRepository>(),
            get<AnalyticsTracker>(),
            get<SettingsStore>(),
            get<LocationSource>(),
            get<NearbyRepository>(),
            get<PhotoCaptureSource>(),
            get<BalanceChecker>(),
            get<WelvetecPhotoTasks>(),
        )
    }
}
