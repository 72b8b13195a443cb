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
import networking.api.WalletApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared to return Any; the value is always a WalletRepository.
 */
class CheckoutBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * The type in each get call decides what is injected, not the parameter name: flowStore gets
     * the WalletApi and flowStoreScope its WalletApiScope. Lookups run in the order written.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        WalletRepository(
            walletStore = scope.get(WalletStore::class, null, null),
            flowStore = scope.get(WalletApi::class, null, null),
            flowStoreScope = scope.get(WalletApi.WalletApiScope::class, null, null),
            locationSource = scope.get(LocationSource::class, null, null),
            authStore = scope.get(AuthStore::class, null, null),
            rentalStore = scope.get(RentalStore2::class, null, null),
            ongoingCharges = scope.get(OngoingChargeRepository::class, null, null),
            outstandingBills = scope.get(OutstandingBillRepository::class, null, null),
            checkoutStore = scope.get(CheckoutStore::class, null, null),
            configSource = scope.get(ConfigSource::class, null, null),
        )
}
