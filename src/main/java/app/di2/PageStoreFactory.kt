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

/**
 * This builds a BasicRentalFlow for one booking. Unlike the online flows, it takes no lock
 * repository, location, photo or rental-flow repository.
 */
object PageStoreFactory : Function2<Scope, ParametersHolder, BasicRentalFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasicRentalFlow {
        // The caller must pass the booking id first. Koin throws if that parameter is missing or
        // is not an Int.
        val bookingId = parameters.elementAt<Int>(0, Int::class)

        // Every lookup is unqualified and takes no parameters, so the scope needs a default
        // binding for each type.
        return BasicRentalFlow(
            bookingId = bookingId,
            rentalRepository = scope.get(RentalRepository::class, null, null),
            syveFenFlow = scope.get(SyveFenActions::class, null, null),
            analytics = scope.get(AnalyticsTrackers::class, null, null),
            extraAnalytics = scope.get(AnalyticsTracker::class, null, null),
            settingsStore = scope.get(SettingsStore::class, null, null),
            stringResolver = scope.get(StringResolver::class, null, null),
            userRepository = scope.get(UserRepository::class, null, null),
            lockController = scope.get(LockController::class, null, null),
            nearbyRepository = scope.get(NearbyRepository::class, null, null),
            balanceChecker = scope.get(BalanceChecker::class, null, null),
        )
    }

}
