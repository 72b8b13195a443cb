package app.di2

import app.rental4.RentalRepository
import app.billing.BillingQueries
import app.billing.OngoingChargeRepository
import app.config2.ConfigSource
import app.storage2.AuthStore
import app.storage2.RentalStore2
import networking.api.RentalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared return type is Any, so callers only see Any and must cast to RentalRepository.
 */
class ServiceBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each dependency is looked up by class with no qualifier. The first one missing from the
     * scope throws, and nothing is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        RentalRepository(
            rentalStore = scope.get(RentalStore2::class, null, null),
            authStore = scope.get(AuthStore::class, null, null),
            api = scope.get(RentalApi::class, null, null),
            apiScope = scope.get(RentalApi.RentalApiScope::class, null, null),
            ongoingCharges = scope.get(OngoingChargeRepository::class, null, null),
            billingQueries = scope.get(BillingQueries::class, null, null),
            configSource = scope.get(ConfigSource::class, null, null),
        )
}
