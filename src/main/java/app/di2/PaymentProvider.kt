/*
 * Builds a HubPricingRepository that combines PricingApi and VehicleHubApi with the
 * LocationPricingStore and NearbyStore caches.
 */
package app.di2

import app.rental4.HubPricingRepository
import app.storage2.LocationPricingStore
import app.storage2.NearbyStore
import networking.api.PricingApi
import networking.api.VehicleHubApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentProvider : Function2<Scope, ParametersHolder, HubPricingRepository> {
    /**
     * NearbyStore is the same type CacheBundleProvider passes to NearbyRepository, so both resolve
     * from the same unqualified definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HubPricingRepository =
        HubPricingRepository(
            service = scope.get(PricingApi::class, null, null),
            cache = scope.get(LocationPricingStore::class, null, null),
            accountCache = scope.get(NearbyStore::class, null, null),
            hubService = scope.get(VehicleHubApi::class, null, null),
        )
}
