package di

import app.billing.appModule as billingModule
import ralvolin.di.getPlatformModule
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.analytics.FirebaseAnalytics
import app.device.AnalyticsTracker
import app.di.BluetoothStateProviderFactory
import app.di2.AnalyticsManager
import app.di2.DatabaseModule
import app.di2.PreferencesModule
import app.di2.ResourceStringModule
import duration.format.FormatterRegistry
import keys.ApiKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import services.AppServices
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Empty module: it adds no definitions and only keeps its slot in the module list below.
 */
private val coreModule = module {
    // In startCycleModules: app.di2.CoreModule, app.di2.AppModule, app.di2.ConfigModule
    includes(app.di3.AppModule)
    // The shared helpers read these at startup; SettingsStore takes both from here.
    single(createdAtStart = true) { AppServices(androidContext()) }
    single(createdAtStart = true) { FormatterRegistry.apply { initialize(androidContext()) } }
    single { bike.donkey.deviceinfo.DeviceTimeSource() }
    single<CoroutineDispatcher> { Dispatchers.IO }
}

private val sharedModule = module {
    ResourceStringModule.defineModule(this)
    // In startCycleModules: app.di2.ServicesModule
}

private val lifecycleModule = module {
    // The background tasks' schedulers (WorkManager)
    single(definition = app.di2.FirstServiceFactory)
    single(definition = app.di2.SecondServiceFactory)
    single(definition = app.di2.ThirdServiceFactory)
    single(definition = app.di2.FourthServiceFactory)
    single(definition = app.di2.BikeSchedulerFactory)
}

private val apiModule = module { /* In startCycleModules: app.di.AppModule */ }

private val analyticsModule = module {
    // In startCycleModules: app.di2.AppModule3
    factory { ApiKeys() }
    single { AnalyticsManager(androidContext(), get()) }
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single<AnalyticsTracker>(definition = BluetoothStateProviderFactory)
}

private val notificationsModule = module { }

private val authModule = module {
    single { SmsRetriever.getClient(androidContext()) }
}

private val rideModule = module {
    // In startCycleModules: app.di2.AppModule2; these are some of its definitions:
    single { app.di2.CacheBundleProvider()(this, it) as app.rental4.NearbyRepository }
    single(definition = app.di2.DeepLinkHandlerFactory)
    single(definition = app.di2.BookingProvider)
    single(definition = app.di2.BookingRepositoryFactory)
    single(definition = app.di2.DiscountCodeFetcherFactory)
    single(definition = app.di2.ConsentRepositoryFactory)
    single(definition = app.di2.RentalEventTrackerFactory)
    single(definition = app.di2.HubRepositoryFactory)
    single(definition = app.di2.VehicleRepositoryFactory)
    single(definition = app.di2.SurveyRepositoryFactory)
    single(definition = app.di2.ProductStateFactory)
    single(definition = app.di2.ProfileServiceProvider)
    single { app.di2.ServiceBundleProvider()(this, it) as app.rental4.RentalRepository }
    single { app.di2.CheckoutBundleProvider()(this, it) as app.rental4.WalletRepository }
    single(definition = app.di2.ApiClientProvider)
    single(definition = app.di2.SyncServiceProvider)
    single(definition = app.di2.TrackingProvider)
    single(definition = app.di2.PaymentProvider)
}

private val settingsModule = module { }

private val bikeModule = module { }

private val mapModule = module { }

private val paymentModule = module { }

private val storageModule = module {
    // In startCycleModules: app.di2.DataModule
    PreferencesModule(this)
    includes(app.di2.DependencyModule)
    DatabaseModule.defineModule(this)
}

private val featureFlagModule = module { app.di2.FactoryModule.defineModule(this) }

private val uiModule = module {
    // In startCycleModules: app.di2.ScreenModulesDefinition, app.di2.AppModule4
}

/**
 * A module must appear in this list for its definitions to be loaded. The module bodies of the start
 * cycle are in [startCycleModules] (di/StartCycleModules.kt), each for the slot it names.
 */
val modules: List<Module> = listOf(
    // In startCycleModules: app.di.appModule (AppModule.2.kt)
    getPlatformModule(),
    // In startCycleModules: phoneModule (di/PhoneModule.kt)
    paymentModule,
    rideModule,
    authModule,
    lifecycleModule,
    apiModule,
    sharedModule,
    analyticsModule,
    notificationsModule,
    coreModule,
    bikeModule,
    mapModule,
    storageModule,
    billingModule,
    featureFlagModule,
    uiModule
) + startCycleModules
