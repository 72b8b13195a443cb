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

/**
 * Koin's definition type is a function of Scope and ParametersHolder, so an instance of this class
 * can be passed straight to single as its definition. It returns a BookingStateStore, the type it
 * is registered under below.
 */
class UnchargeableStateDefinition : Function2<Scope, ParametersHolder, BookingStateStore> {
    /**
     * Scope and parameters are ignored because the store is built with no injected dependencies
     * and takes no arguments from the caller.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookingStateStore {
        return BookingStateStore()
    }
}
/**
 * This returns a CheckoutStore. Class names here do not follow the store types, so match each
 * definition to its store by return type.
 */
class BookingStateDefinition : Function2<Scope, ParametersHolder, CheckoutStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutStore {
        return CheckoutStore()
    }
}
class PaymentCardStateDefinition : Function2<Scope, ParametersHolder, PaymentStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentStore {
        return PaymentStore()
    }
}
class PaymentPaypalStateDefinition : Function2<Scope, ParametersHolder, CardNonceStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardNonceStore {
        return CardNonceStore()
    }
}
class BranchSessionDefinition : Function2<Scope, ParametersHolder, AnalyticsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsStore {
        return AnalyticsStore()
    }
}
class ApiStateDefinition : Function2<Scope, ParametersHolder, VehicleStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleStore {
        return VehicleStore()
    }
}
class OnlineFlowDefinition : Function2<Scope, ParametersHolder, FlowStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlowStore {
        return FlowStore()
    }
}
class PhoneVerificationStateDefinition : Function2<Scope, ParametersHolder, PhoneVerificationStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneVerificationStore {
        return PhoneVerificationStore()
    }
}
class RentalOfflineStateDefinition : Function2<Scope, ParametersHolder, RentalStore2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalStore2 {
        return RentalStore2()
    }
}
class AuthSessionDefinition : Function2<Scope, ParametersHolder, AuthStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthStore {
        return AuthStore()
    }
}
class SettingsStateDefinition : Function2<Scope, ParametersHolder, AppSettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettings {
        return AppSettings()
    }
}
class ExperimentPreferencesDefinition : Function2<Scope, ParametersHolder, RentalDurationExperimentStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalDurationExperimentStore {
        return RentalDurationExperimentStore()
    }
}
class MyWalletStateDefinition : Function2<Scope, ParametersHolder, WalletStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletStore {
        return WalletStore()
    }
}
class PricingStateDefinition : Function2<Scope, ParametersHolder, LocationPricingStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationPricingStore {
        return LocationPricingStore()
    }
}
class ReferralStateDefinition : Function2<Scope, ParametersHolder, FreeRideStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreeRideStore {
        return FreeRideStore()
    }
}
class SupportStateDefinition : Function2<Scope, ParametersHolder, ChatStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatStore {
        return ChatStore()
    }
}
class DefaultStateDefinition : Function2<Scope, ParametersHolder, NearbyStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyStore {
        return NearbyStore()
    }
}
class EmptyStateDefinition : Function2<Scope, ParametersHolder, RideHistoryStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideHistoryStore {
        return RideHistoryStore()
    }
}
/**
 * FlowTracker comes from the analytics package, yet it is registered and bound exactly like the
 * stores.
 */
class TrackingDefinition : Function2<Scope, ParametersHolder, FlowTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlowTracker {
        return FlowTracker()
    }
}

// Every store is a singleton that can also be resolved as a RepositoryCache.
val DependencyModule = module {

    // With single, Koin runs a definition at most once per Koin instance, on first resolution, and
    // then hands out that same instance. bind adds RepositoryCache as a secondary type, so each
    // registered class must be a RepositoryCache subtype for the bind to type-check.
    single<BookingStateStore>(definition = UnchargeableStateDefinition()) bind RepositoryCache::class
    single<CheckoutStore>(definition = BookingStateDefinition()) bind RepositoryCache::class
    single<PaymentStore>(definition = PaymentCardStateDefinition()) bind RepositoryCache::class
    single<CardNonceStore>(definition = PaymentPaypalStateDefinition()) bind RepositoryCache::class

    // The order of these registrations does not matter. No definition resolves anything from its
    // scope, so none depends on another.
    single<AnalyticsStore>(definition = BranchSessionDefinition()) bind RepositoryCache::class

    single<VehicleStore>(definition = ApiStateDefinition()) bind RepositoryCache::class
    single<FlowStore>(definition = OnlineFlowDefinition()) bind RepositoryCache::class
    single<PhoneVerificationStore>(definition = PhoneVerificationStateDefinition()) bind RepositoryCache::class
    single<RentalStore2>(definition = RentalOfflineStateDefinition()) bind RepositoryCache::class
    single<AuthStore>(definition = AuthSessionDefinition()) bind RepositoryCache::class
    single<AppSettings>(definition = SettingsStateDefinition()) bind RepositoryCache::class
    single<RentalDurationExperimentStore>(definition = ExperimentPreferencesDefinition()) bind RepositoryCache::class
    single<WalletStore>(definition = MyWalletStateDefinition()) bind RepositoryCache::class
    single<LocationPricingStore>(definition = PricingStateDefinition()) bind RepositoryCache::class
    single<FreeRideStore>(definition = ReferralStateDefinition()) bind RepositoryCache::class
    single<ChatStore>(definition = SupportStateDefinition()) bind RepositoryCache::class
    single<NearbyStore>(definition = DefaultStateDefinition()) bind RepositoryCache::class
    single<RideHistoryStore>(definition = EmptyStateDefinition()) bind RepositoryCache::class

    // Because of the bind, this tracker is returned alongside the stores whenever all
    // RepositoryCache instances are requested, for example through getAll.
    single<FlowTracker>(definition = TrackingDefinition()) bind RepositoryCache::class
}
