/*
 * Declares one Koin module that registers the app's storage singletons and a FlowTracker. Each
 * entry is built by its own definition object and is also exposed under the shared RepositoryCache
 * type. Koin builds an entry the first time either of its types is requested, then returns that
 * same instance for both, so a store and its RepositoryCache view are one object.
 */
package app.di2

import analytics.FlowTracker
import app.storage2.AppSettings
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CardNonceStore
import app.storage2.CheckoutStore
import app.storage2.ChatStore
import app.storage2.FlowStore
import app.storage2.FreeRideStore
import app.storage2.LocationPricingStore
import app.storage2.NearbyStore
import app.storage2.PaymentStore
import app.storage2.PhoneVerificationStore
import app.storage2.RentalDurationExperimentStore
import app.storage2.RentalStore2
import app.storage2.RideHistoryStore
import app.storage2.VehicleStore
import app.storage2.WalletStore
import app.storage2.AnalyticsStore
import repository.RepositoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

// Every store is a singleton that can also be resolved as a RepositoryCache.
val DependencyModule = module {

    // The type argument is the key callers resolve by, and the definition named beside it is the
    // only code that decides how that instance is built. Swapping a store's builder therefore
    // means changing just this pairing.
    single<BookingStateStore>(definition = UnchargeableStateDefinition) bind RepositoryCache::class
    single<CheckoutStore>(definition = BookingStateDefinition) bind RepositoryCache::class
    single<PaymentStore>(definition = PaymentCardStateDefinition) bind RepositoryCache::class
    single<CardNonceStore>(definition = PaymentPaypalStateDefinition) bind RepositoryCache::class

    single<AnalyticsStore>(definition = BranchSessionDefinition) bind RepositoryCache::class

    single<VehicleStore>(definition = ApiStateDefinition) bind RepositoryCache::class
    single<FlowStore>(definition = OnlineFlowDefinition) bind RepositoryCache::class
    single<PhoneVerificationStore>(definition = PhoneVerificationStateDefinition) bind RepositoryCache::class
    single<RentalStore2>(definition = RentalOfflineStateDefinition) bind RepositoryCache::class
    single<AuthStore>(definition = AuthSessionDefinition) bind RepositoryCache::class
    single<AppSettings>(definition = SettingsStateDefinition) bind RepositoryCache::class
    single<RentalDurationExperimentStore>(definition = ExperimentPreferencesDefinition) bind RepositoryCache::class
    single<WalletStore>(definition = MyWalletStateDefinition) bind RepositoryCache::class
    single<LocationPricingStore>(definition = PricingStateDefinition) bind RepositoryCache::class
    single<FreeRideStore>(definition = ReferralStateDefinition) bind RepositoryCache::class
    single<ChatStore>(definition = SupportStateDefinition) bind RepositoryCache::class
    single<NearbyStore>(definition = DefaultStateDefinition) bind RepositoryCache::class
    single<RideHistoryStore>(definition = EmptyStateDefinition) bind RepositoryCache::class

    // FlowTracker lives outside the storage package but is bound the same way, so anything that
    // gathers all RepositoryCache instances, for example with getAll, receives the tracker along
    // with the stores.
    single<FlowTracker>(definition = TrackingDefinition) bind RepositoryCache::class
}
