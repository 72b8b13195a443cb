/*
 * Builds the RentalEndController by passing eight dependencies from the scope into SyveFenManager.
 * These cover rentals, the lock, notifications, location, analytics and photo tasks.
 */
package app.di2

import app.rental4.LockController
import app.rental4.RentalEventTracker
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.payment.adyen.SyveFenManager
import app.payment.adyen.RentalEndController
import app.pelnetro.WelvetecPhotoTasks
import app.pelnetro.TrackedEventTasks
import com.cyvizo.bike.android.notifications.NotificationScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers see only the RentalEndController interface, not the SyveFenManager behind it.
 */
object RentalEndControllerDefinition : Function2<Scope, ParametersHolder, RentalEndController> {
    /**
     * Nothing is read from the parameters, so every invocation yields an equivalent object
     * assembled only from scope contents.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalEndController {
        // The arguments are positional, so their order must match SyveFenManager's constructor.
        return SyveFenManager(scope.get<RentalRepository>(), scope.get<LockController>(), scope.get<NotificationScheduler>(), scope.get<TrackedEventTasks>(), scope.get<LocationSource>(), scope.get<AnalyticsTrackers>(), scope.get<RentalEventTracker>(), scope.get<WelvetecPhotoTasks>())
    }
}
