/*
 * Registers 32 application singletons in a Koin module by assembling each definition by hand. For
 * every bound class, a factory function value is wrapped in a root-scope BeanDefinition of kind
 * Singleton. That definition is wrapped in a SingleInstanceFactory, which is indexed in the module
 * under the class and queued for eager creation when the module was built with createdAtStart. No
 * bound object is created while this runs: each is built on first lookup, or during Koin start for
 * an eager module. The two file annotations let the code reach the internal Koin members it calls.
 */
@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di2

import token.ApiTokenProvider
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.annotation.KoinInternalApi
import app.map.DirectionsRepository
import app.rental4.AdyenPaymentRepository
import app.rental4.BookingRepository
import app.rental4.BookingRepository2
import app.rental4.ConsentRepository
import app.rental4.DeepLinkHandler
import app.rental4.DiscountCodeFetcher
import app.rental4.FreeRideManager
import app.rental4.HubPricingRepository
import app.rental4.HubRepository
import app.rental4.LockController
import app.rental4.LockRepository
import app.rental4.MeRepository
import app.rental4.MembershipPlanRepository
import app.rental4.MembershipService
import app.rental4.NearbyRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PaymentRepository
import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.RatingRepository
import app.rental4.RentalEventTracker
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.SignInRepository
import app.rental4.SupportHelper
import app.rental4.SurveyRepository
import app.rental4.UserRepository
import app.rental4.VehicleRepository
import app.rental4.WalletRepository

/**
 * Implements the plain function type (Module) -> Unit, so the object can be given to Koin wherever
 * a Module.() -> Unit declaration block is expected, or called directly with an existing module.
 */
object AppModule2 : (Module) -> Unit {
    /**
     * Only forwards to declareDefinitions; the passed module is the one every definition below is
     * written into.
     */
    override fun invoke(module: Module) { declareDefinitions(module) }
    /**
     * Repeats one fixed sequence for each bound class: take the factory value, build the
     * BeanDefinition, wrap it in a SingleInstanceFactory, index that under the primary class, and
     * queue it if the module wants eager creation. Each step uses the value made by the one before
     * it.
     */
    fun declareDefinitions(module: Module) {
        // The factory has Koin's definition shape, a function of Scope and ParametersHolder that
        // returns the instance. It is passed as is and is invoked only when the singleton is first
        // resolved, or at start for an eager module, never here.
        val factory_0 = ImageLoaderProvider
        // Arguments in order are the root scope qualifier, so the binding lives in the root scope;
        // ApiTokenProvider as the primary lookup class; a null qualifier, so it is found by class
        // alone; the factory; Kind.Singleton; and an empty secondaryTypes list, so a lookup by any
        // other type does not reach this definition.
        var def_0 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiTokenProvider::class, null, factory_0, kind = Kind.Singleton, secondaryTypes = emptyList())
        // SingleInstanceFactory keeps the first object it creates and returns that same object on
        // every later lookup, so all callers of ApiTokenProvider share one instance.
        val factory_1 = SingleInstanceFactory(def_0)
        // Stores the factory in the module's mappings under a key made from the primary class, the
        // null qualifier and the root scope qualifier. This is the entry a get for
        // ApiTokenProvider finds once the module is loaded, and another definition with the same
        // class and qualifier would produce the same key.
        module.indexPrimaryType(factory_1)
        // _createdAtStart is the flag the module was built with. When it is true,
        // prepareForCreationAtStart adds the factory to the module's eager set, so the object is
        // built during Koin start, and all 32 factories in this method end up queued. When it is
        // false, nothing is queued and creation waits for the first lookup.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_1)
          }
        // The KoinDefinition wrapper is built and dropped; the two calls above already changed the
        // module, so this line adds no registration of its own.
        KoinDefinition(module, factory_1)

        // Each block from here repeats the same steps, with only the factory value and the primary
        // class changed, here binding UserRepository.
        val factory_2 = SingleFactoryS
        var def_1 = BeanDefinition(ScopeRegistry.rootScopeQualifier, UserRepository::class, null, factory_2, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_3 = SingleInstanceFactory(def_1)
        module.indexPrimaryType(factory_3)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_3)
          }
        KoinDefinition(module, factory_3)

        val factory_4 = BookingRepositoryFactory
        var def_2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, BookingRepository::class, null, factory_4, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_5 = SingleInstanceFactory(def_2)
        module.indexPrimaryType(factory_5)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_5)
          }
        KoinDefinition(module, factory_5)

        val factory_6 = DiscountCodeFetcherFactory
        var def_3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DiscountCodeFetcher::class, null, factory_6, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_7 = SingleInstanceFactory(def_3)
        module.indexPrimaryType(factory_7)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_7)
          }
        KoinDefinition(module, factory_7)

        val factory_8 = ConsentRepositoryFactory
        var def_4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsentRepository::class, null, factory_8, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_9 = SingleInstanceFactory(def_4)
        module.indexPrimaryType(factory_9)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_9)
          }
        KoinDefinition(module, factory_9)

        val factory_10 = RentalEventTrackerFactory
        var def_5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, RentalEventTracker::class, null, factory_10, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_11 = SingleInstanceFactory(def_5)
        module.indexPrimaryType(factory_11)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_11)
          }
        KoinDefinition(module, factory_11)

        val factory_12 = HubRepositoryFactory
        var def_6 = BeanDefinition(ScopeRegistry.rootScopeQualifier, HubRepository::class, null, factory_12, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_13 = SingleInstanceFactory(def_6)
        module.indexPrimaryType(factory_13)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_13)
          }
        KoinDefinition(module, factory_13)

        // Unlike the other entries, this factory is a function reference to ManagerFactory.create
        // rather than an object. It has to match the Scope and ParametersHolder definition
        // signature and is called once, when LockController is first resolved.
        val factory_14 = ManagerFactory::create
        var def_7 = BeanDefinition(ScopeRegistry.rootScopeQualifier, LockController::class, null, factory_14, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_15 = SingleInstanceFactory(def_7)
        module.indexPrimaryType(factory_15)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_15)
          }
        KoinDefinition(module, factory_15)

        val factory_16 = RouteRepositoryProvider
        var def_8 = BeanDefinition(ScopeRegistry.rootScopeQualifier, LockRepository::class, null, factory_16, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_17 = SingleInstanceFactory(def_8)
        module.indexPrimaryType(factory_17)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_17)
          }
        KoinDefinition(module, factory_17)

        val factory_18 = SessionProvider
        var def_9 = BeanDefinition(ScopeRegistry.rootScopeQualifier, RentalFlowRepository::class, null, factory_18, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_19 = SingleInstanceFactory(def_9)
        module.indexPrimaryType(factory_19)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_19)
          }
        KoinDefinition(module, factory_19)

        val factory_20 = ApiClientProvider
        var def_10 = BeanDefinition(ScopeRegistry.rootScopeQualifier, MeRepository::class, null, factory_20, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_21 = SingleInstanceFactory(def_10)
        module.indexPrimaryType(factory_21)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_21)
          }
        KoinDefinition(module, factory_21)

        val factory_22 = SyncServiceProvider
        var def_11 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentMethodRepository::class, null, factory_22, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_23 = SingleInstanceFactory(def_11)
        module.indexPrimaryType(factory_23)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_23)
          }
        KoinDefinition(module, factory_23)

        val factory_24 = ProfileServiceProvider
        var def_12 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneVerifier::class, null, factory_24, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_25 = SingleInstanceFactory(def_12)
        module.indexPrimaryType(factory_25)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_25)
          }
        KoinDefinition(module, factory_25)

        val factory_26 = TrackingProvider
        var def_13 = BeanDefinition(ScopeRegistry.rootScopeQualifier, MembershipPlanRepository::class, null, factory_26, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_27 = SingleInstanceFactory(def_13)
        module.indexPrimaryType(factory_27)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_27)
          }
        KoinDefinition(module, factory_27)

        val factory_28 = PaymentProvider
        var def_14 = BeanDefinition(ScopeRegistry.rootScopeQualifier, HubPricingRepository::class, null, factory_28, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_29 = SingleInstanceFactory(def_14)
        module.indexPrimaryType(factory_29)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_29)
          }
        KoinDefinition(module, factory_29)

        val factory_30 = LoginProvider
        var def_15 = BeanDefinition(ScopeRegistry.rootScopeQualifier, RatingRepository::class, null, factory_30, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_31 = SingleInstanceFactory(def_15)
        module.indexPrimaryType(factory_31)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_31)
          }
        KoinDefinition(module, factory_31)

        // ServiceBundleProvider is constructed here, so its constructor runs at declaration time,
        // before any RentalRepository is requested, and every call of declareDefinitions makes a
        // new provider. The object-valued factories are shared instead.
        val factory_32 = ServiceBundleProvider()
        var def_16 = BeanDefinition(ScopeRegistry.rootScopeQualifier, RentalRepository::class, null, factory_32, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_33 = SingleInstanceFactory(def_16)
        module.indexPrimaryType(factory_33)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_33)
          }
        // onOptions gets null, so no options block is applied and the definition keeps the root
        // scope, null qualifier and empty secondary types set above.
        KoinDefinition(module, factory_33).onOptions(null)

        val factory_34 = FacebookLoginProvider
        var def_17 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SignInRepository::class, null, factory_34, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_35 = SingleInstanceFactory(def_17)
        module.indexPrimaryType(factory_35)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_35)
          }
        KoinDefinition(module, factory_35)

        val factory_36 = AppServicesProvider
        var def_18 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsStore::class, null, factory_36, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_37 = SingleInstanceFactory(def_18)
        module.indexPrimaryType(factory_37)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_37)
          }
        KoinDefinition(module, factory_37)

        val factory_38 = OrderServiceProvider
        var def_19 = BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentRepository::class, null, factory_38, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_39 = SingleInstanceFactory(def_19)
        module.indexPrimaryType(factory_39)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_39)
          }
        KoinDefinition(module, factory_39)

        val factory_40 = BookingProvider
        var def_20 = BeanDefinition(ScopeRegistry.rootScopeQualifier, MembershipService::class, null, factory_40, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_41 = SingleInstanceFactory(def_20)
        module.indexPrimaryType(factory_41)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_41)
          }
        KoinDefinition(module, factory_41)

        val factory_42 = VehicleRepositoryFactory
        var def_21 = BeanDefinition(ScopeRegistry.rootScopeQualifier, VehicleRepository::class, null, factory_42, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_43 = SingleInstanceFactory(def_21)
        module.indexPrimaryType(factory_43)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_43)
          }
        KoinDefinition(module, factory_43)

        // Same constructed-provider shape as the RentalRepository entry: CacheBundleProvider is
        // built at declaration time and backs NearbyRepository.
        val factory_44 = CacheBundleProvider()
        var def_22 = BeanDefinition(ScopeRegistry.rootScopeQualifier, NearbyRepository::class, null, factory_44, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_45 = SingleInstanceFactory(def_22)
        module.indexPrimaryType(factory_45)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_45)
          }
        // Null options again, so NearbyRepository keeps exactly the settings from its
        // BeanDefinition.
        KoinDefinition(module, factory_45).onOptions(null)

        val factory_46 = DeepLinkHandlerFactory
        var def_23 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkHandler::class, null, factory_46, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_47 = SingleInstanceFactory(def_23)
        module.indexPrimaryType(factory_47)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_47)
          }
        KoinDefinition(module, factory_47)

        // CheckoutBundleProvider is also instantiated during declaration, and WalletRepository
        // resolves through it.
        val factory_48 = CheckoutBundleProvider()
        var def_24 = BeanDefinition(ScopeRegistry.rootScopeQualifier, WalletRepository::class, null, factory_48, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_49 = SingleInstanceFactory(def_24)
        module.indexPrimaryType(factory_49)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_49)
          }
        KoinDefinition(module, factory_49).onOptions(null)

        val factory_50 = SingleFactoryO
        var def_25 = BeanDefinition(ScopeRegistry.rootScopeQualifier, FreeRideManager::class, null, factory_50, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_51 = SingleInstanceFactory(def_25)
        module.indexPrimaryType(factory_51)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_51)
          }
        KoinDefinition(module, factory_51)

        val factory_52 = SurveyRepositoryFactory
        var def_26 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SurveyRepository::class, null, factory_52, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_53 = SingleInstanceFactory(def_26)
        module.indexPrimaryType(factory_53)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_53)
          }
        KoinDefinition(module, factory_53)

        val factory_54 = ProductStateFactory
        // ProductState is registered like the repositories, so every class that asks for it shares
        // one instance.
        var def_27 = BeanDefinition(ScopeRegistry.rootScopeQualifier, ProductState::class, null, factory_54, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_55 = SingleInstanceFactory(def_27)
        module.indexPrimaryType(factory_55)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_55)
          }
        KoinDefinition(module, factory_55)

        val factory_56 = SingleFactoryR
        var def_28 = BeanDefinition(ScopeRegistry.rootScopeQualifier, SupportHelper::class, null, factory_56, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_57 = SingleInstanceFactory(def_28)
        module.indexPrimaryType(factory_57)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_57)
          }
        KoinDefinition(module, factory_57)

        val factory_58 = SingleFactoryT
        // BookingRepository2 has its own primary class key, separate from BookingRepository, so
        // both resolve independently.
        var def_29 = BeanDefinition(ScopeRegistry.rootScopeQualifier, BookingRepository2::class, null, factory_58, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_59 = SingleInstanceFactory(def_29)
        module.indexPrimaryType(factory_59)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_59)
          }
        KoinDefinition(module, factory_59)

        val factory_60 = SingleFactoryU
        // DirectionsRepository comes from app.map rather than app.rental4, but as a root-scope
        // singleton it resolves the same way.
        var def_30 = BeanDefinition(ScopeRegistry.rootScopeQualifier, DirectionsRepository::class, null, factory_60, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_61 = SingleInstanceFactory(def_30)
        module.indexPrimaryType(factory_61)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_61)
          }
        KoinDefinition(module, factory_61)

        // AnalyticsBundleProvider, the last of the four providers built by a constructor call,
        // backs AdyenPaymentRepository.
        val factory_62 = AnalyticsBundleProvider()
        var def_31 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AdyenPaymentRepository::class, null, factory_62, kind = Kind.Singleton, secondaryTypes = emptyList())
        val factory_63 = SingleInstanceFactory(def_31)
        module.indexPrimaryType(factory_63)
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory_63)
          }
        // As with the other constructed providers, onOptions(null) leaves the definition as built,
        // and the returned wrapper is dropped.
        KoinDefinition(module, factory_63).onOptions(null)
    }
}
