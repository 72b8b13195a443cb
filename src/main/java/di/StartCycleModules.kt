@file:Suppress("INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package di

import addfunds.faq.WalletFaqViewModel
import app.di.appModule
import app.di2.AppModule2
import app.di2.AppModule3
import app.di2.AppModule4
import app.di2.ConfigModule
import app.di2.CoreModule
import app.di2.DataModule
import app.di2.ScreenModulesDefinition
import app.di2.ServicesModule
import app.di2.ViewModelFactories
import app.elmelin.WalletViewModel
import app.payment.PaymentMethodsViewModel
import app.profile.AddPhoneViewModel
import app.profile.CodeVerifyViewModel
import app.profile.EmailChangeViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module
import syvefen.SyveFenViewModel
import kotlin.reflect.KClass
import app.profile.PaymentMethodsViewModel as ProfilePaymentMethodsViewModel

/**
 * The module bodies that come into the build with the start cycle (the mvp screens, the
 * repositories and analytics they need), each joined to the slot of [modules] it belongs to.
 * [modules] adds this list to its own.
 */
val startCycleModules: List<Module> = listOf(
    // The list's app.appModule: HTTP clients, network clients, Retrofit services, screen view model.
    appModule,
    // The list's phoneModule.
    phoneModule,
    // apiModule: every *Api factory.
    module { app.di.AppModule.instance.defineModule(this) },
    // coreModule.
    module {
        includes(CoreModule)
        app.di2.AppModule.defineModule(this)
        ConfigModule.defineModule(this)
    },
    // sharedModule.
    module { ServicesModule.defineModule(this) },
    // analyticsModule: the trackers.
    module(moduleDeclaration = AppModule3),
    // rideModule: the repositories.
    module(moduleDeclaration = AppModule2),
    // storageModule.
    DataModule,
    // The Compose screens' way to Contact Us (EmailChange, DeleteAccount).
    contactus.contactUsModule,
    // uiModule: the screens' presenters and view models.
    module {
        ScreenModulesDefinition.defineModule(this)
        AppModule4(this)
        viewModelOf(WalletFaqViewModel::class, ViewModelFactories.ThreeDependencyViewModelFactory)
        viewModelOf(PaymentMethodsViewModel::class, ViewModelFactories.ExtendedViewModelFactory)
        viewModelOf(WalletViewModel::class, ViewModelFactories.ServiceViewModelFactory)
        viewModelOf(ProfilePaymentMethodsViewModel::class, ViewModelFactories.SplitViewModelFactory)
        viewModelOf(SyveFenViewModel::class, ViewModelFactories.IndexedViewModelFactory)
        viewModelOf(CodeVerifyViewModel::class, ViewModelFactories.ListViewModelFactory)
        viewModelOf(AddPhoneViewModel::class, ViewModelFactories.PairViewModelFactory)
        viewModelOf(EmailChangeViewModel::class, ViewModelFactories.TripleViewModelFactory)
    }
)

/**
 * Registers a view-model factory of [ViewModelFactories] under the view model's own class, the way
 * [ScreenModulesDefinition] registers the presenters (the factories return the ViewModel base type).
 */
private fun Module.viewModelOf(type: KClass<*>, factory: (Scope, ParametersHolder) -> Any) {
    FactoryInstanceFactory(
        BeanDefinition(ScopeRegistry.rootScopeQualifier, type, null, factory, Kind.Factory, emptyList())
    ).also {
        indexPrimaryType(it)
        KoinDefinition(this, it)
    }
}
