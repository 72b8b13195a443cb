/*
 * Builds a RentalEndFlowOffline for one rental, taking the booking id from the first resolution
 * parameter and the rest from the scope by type. It asks for exactly the same ten dependencies as
 * the BasicRentalFlow builder and nothing tied to the rental-flow or lock repositories.
 */
package app.di2

import app.rental4.LockController
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import app.rental3.RentalEndFlowOffline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver
import app.device.AnalyticsTracker

internal object PageTaskFactory : Function2<Scope, ParametersHolder, RentalEndFlowOffline> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalEndFlowOffline {
        // A missing parameter at index 0 makes Koin throw before the flow exists.
        val bookingId = parameters.elementAt<Int>(0, Int::class)

        // Every lookup is unqualified, so each takes the default definition of its type.
        return RentalEndFlowOffline(
            rentalId = bookingId,
            rentals = scope.get(RentalRepository::class, null, null),
            endNavFlow = scope.get(SyveFenActions::class, null, null),
            tracking = scope.get(AnalyticsTrackers::class, null, null),
            device = scope.get(AnalyticsTracker::class, null, null),
            settings = scope.get(SettingsStore::class, null, null),
            strings = scope.get(StringResolver::class, null, null),
            user = scope.get(UserRepository::class, null, null),
            bluetooth = scope.get(LockController::class, null, null),
            nearby = scope.get(NearbyRepository::class, null, null),
            outOfFundsWatcher = scope.get(BalanceChecker::class, null, null),
        )
    }
}
