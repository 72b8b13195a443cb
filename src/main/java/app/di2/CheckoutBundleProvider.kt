/*
 * Builds a WalletRepository from ten scope lookups spanning the wallet, rental and checkout
 * caches, the charge and bill repositories, the location source, config and the auth session.
 * params is never read.
 */
package app.di2

import app.rental4.WalletRepository
import app.billing.OngoingChargeRepository
import app.billing.OutstandingBillRepository
import app.config2.ConfigSource
import app.dropoff.LocationSource
import app.storage2.AuthStore
import app.storage2.CheckoutStore
import app.storage2.RentalStore2
import app.storage2.WalletStore
import api.FlowStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckoutBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * FlowStore here is api.FlowStore, and its nested CoroutineService is a separate lookup;
     * SessionProvider resolves the unrelated app.storage2.FlowStore. The Any return hides the
     * WalletRepository type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        WalletRepository(
            cache = scope.get(WalletStore::class, null, null),
            service = scope.get(FlowStore::class, null, null),
            coroutineService = scope.get(FlowStore.CoroutineService::class, null, null),
            locations = scope.get(LocationSource::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            rentalCache = scope.get(RentalStore2::class, null, null),
            chargeStore = scope.get(OngoingChargeRepository::class, null, null),
            billStore = scope.get(OutstandingBillRepository::class, null, null),
            bookingCache = scope.get(CheckoutStore::class, null, null),
            appConfig = scope.get(ConfigSource::class, null, null),
        )
}
