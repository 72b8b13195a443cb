/*
 * Builds a RentalRepository from the rental cache, the auth session, RentalApi and its nested
 * RentalApiScope, the ongoing-charge repository, the rental config store and ConfigSource.
 */
package app.di2

import app.rental4.RentalRepository
import app.billing.OngoingChargeRepository
import app.billing.RentalConfigStore
import app.config2.ConfigSource
import app.storage2.AuthStore
import app.storage2.RentalStore2
import networking.api.RentalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returning Any hides the RentalRepository type. OngoingChargeRepository is also requested by
     * ApiClientProvider and CheckoutBundleProvider, so all three draw on the same definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RentalRepository(
            cache = scope.get(RentalStore2::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(RentalApi::class, null, null),
            coroutinesService = scope.get(RentalApi.RentalApiScope::class, null, null),
            chargeStore = scope.get(OngoingChargeRepository::class, null, null),
            rentalConfigStore = scope.get(RentalConfigStore::class, null, null),
            appConfig = scope.get(ConfigSource::class, null, null),
        )
}
