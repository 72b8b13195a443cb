/*
 * Adds named SharedPreferences definitions to a Koin Module by building each definition directly
 * instead of through the factory DSL. The OptIn admits the KoinInternalApi members used below, and
 * the Suppress lets the code reach declarations not otherwise visible. Every definition shares
 * SharedPreferences as its primary type, so the qualifier name alone tells them apart. The indexed
 * mappings live on the module, so invoke has to run on a module before that module is loaded.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di2

import android.content.SharedPreferences
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry

// Registers a named SharedPreferences factory in the root scope for each stored state.
internal object PreferencesModule : Function1<Module, Unit> {
  /**
   * Registers eighteen definitions one after another; each has its own key, so their order does
   * not change what a lookup finds.
   */
  override fun invoke(module: Module) {
    // Each entry takes the same three steps: build the definition, then pass that one object to
    // both module.f and KoinDefinition. A new entry needs all three lines, with its own name and factory.
    val donkeySession = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("donkey_session"), DonkeySessionPrefs_Factory, Kind.Factory, emptyList()))
    // indexPrimaryType files the factory under a key made from SharedPreferences, the qualifier
    // and the root scope qualifier; a second entry with the same name would land on the same key.
    module.indexPrimaryType(donkeySession)
    // The KoinDefinition wrapper is not kept and secondary types are emptyList, so this definition
    // is reachable only as SharedPreferences with this exact name.
    KoinDefinition(module, donkeySession)
    // A consumer must ask for SharedPreferences with named("branch_session") exactly; qualifier
    // strings are matched as written, underscores and hyphens included.
    val branchSession = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("branch_session"), BranchSessionPrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(branchSession)
    KoinDefinition(module, branchSession)
    // Kind.Factory with FactoryInstanceFactory means Koin calls the factory function again on
    // every resolution and keeps no instance of its own.
    val unchargeableState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("unchargeable-state-id"), UnchargeableStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(unchargeableState)
    KoinDefinition(module, unchargeableState)
    val onlineFlow = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("online-flow-id"), OnlineFlowPrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(onlineFlow)
    KoinDefinition(module, onlineFlow)
    val phoneVerificationState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("phone-verification-state-id"), PhoneVerificationStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(phoneVerificationState)
    KoinDefinition(module, phoneVerificationState)
    val rentalOfflineState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("rental-offline-state-id"), RentalOfflineStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(rentalOfflineState)
    KoinDefinition(module, rentalOfflineState)
    val paymentCardState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("payment-card-state-id"), PaymentCardStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(paymentCardState)
    KoinDefinition(module, paymentCardState)
    val paymentPaypalState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("payment-paypal-state-id"), PaymentPaypalStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(paymentPaypalState)
    KoinDefinition(module, paymentPaypalState)
    val paymentIdealState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("payment-ideal-state-id"), PaymentIdealStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(paymentIdealState)
    KoinDefinition(module, paymentIdealState)
    val bookingState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("booking-state-id"), BookingStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(bookingState)
    KoinDefinition(module, bookingState)
    // This name mixes separators, "settings-state_id", so a lookup written with only hyphens or
    // only underscores would not find it.
    val settingsState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("settings-state_id"), SettingsStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(settingsState)
    KoinDefinition(module, settingsState)
    val experimentPreferences = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("experiment-preferences"), ExperimentPrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(experimentPreferences)
    KoinDefinition(module, experimentPreferences)
    // Every definition uses the root scope qualifier, so it belongs to the root scope rather than
    // to any narrower scope.
    val walletState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("my-wallet-state"), WalletStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(walletState)
    KoinDefinition(module, walletState)
    val pricingState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("pricing-state"), PricingStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(pricingState)
    KoinDefinition(module, pricingState)
    val referralState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("referral-state"), ReferralStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(referralState)
    KoinDefinition(module, referralState)
    val supportState = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("support-state"), SupportStatePrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(supportState)
    KoinDefinition(module, supportState)
    val featureFlags = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("feature-flags"), FeatureFlagsPrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(featureFlags)
    KoinDefinition(module, featureFlags)
    // The qualifier "tracking" has no suffix, unlike most names here; lookups must use it as is.
    val tracking = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SharedPreferences::class, named("tracking"), TrackingPrefs_Factory, Kind.Factory, emptyList()))
    module.indexPrimaryType(tracking)
    // Nothing is returned; the module is changed in place, so callers run this only for its effect
    // on module.
    KoinDefinition(module, tracking)
  }
}
