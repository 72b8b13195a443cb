/*
 * Builds a BasicRentalFlow for one rental from the booking id at the first resolution parameter
 * plus ten dependencies fetched from the scope by type. It leaves out the flow, lock, location,
 * camera and photo-task collaborators that the OnlineRentalFlow builder adds.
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
import app.rental3.BasicRentalFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver
import app.device.AnalyticsTracker

internal object PageStoreFactory : Function2<Scope, ParametersHolder, BasicRentalFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasicRentalFlow {
        // Koin throws if the caller resolved without parameters; for example, get {
        // parametersOf(7) } is needed to get rentalId 7.
        val bookingId = parameters.elementAt<Int>(0, Int::class)

        // The argument order here differs from the other builders, but every argument is named, so
        // only the names must match the constructor.
        return BasicRentalFlow(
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
