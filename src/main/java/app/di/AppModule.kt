/*
 * Builds the app's Koin dependency graph in two ways. The AppModule class writes a long list of
 * definitions into a Module that is handed to it. appModule is a separate module built with the
 * DSL. Singles give one shared instance per Koin container, and factories build a new instance on
 * every lookup. named qualifiers keep definitions of the same type apart, such as the two
 * OkHttpClient.Builder entries and the three NetworkClient entries, and the API services are
 * created from one of those clients. Koin resolves dependencies lazily on the first get, so the
 * order of declarations does not have to follow the order of dependencies.
 */
package app.di

import app.activity.ActivityTracker
import app.activity.EmulatorDetector
import app.device.AnalyticsTracker
import android.bluetooth.BluetoothAdapter
import android.content.SharedPreferences
import api.AccountApi
import networking.api.NetworkApi
import networking.api.OrderApi
import networking.api.ApiGroup
import api.AuthStore
import networking.api.BaseErrorFragment
import networking.api.BookingApi
import networking.api.ConfigStore
import networking.api.DiscountCodeApi
import api.FlowStore
import networking.api.MembershipPlanApi
import networking.api.AdyenService
import networking.api.ConsentApi
import networking.api.LockApi
import networking.api.LockScanApi
import networking.api.MeApi
import networking.api.MembershipApi
import networking.api.NearbyApi
import networking.api.PaymentApi
import networking.api.PaymentApiService
import networking.api.PhoneVerificationApi
import networking.api.PricingApi
import networking.api.RatingApi
import networking.api.ReferralApi
import networking.api.RentalApi
import api.RentalConfigStore
import networking.api.RentalFlowApi
import api.ReservationApi
import networking.api.SessionApi
import networking.api.SessionStore
import networking.api.TrackedEventApi
import api.TripApi
import networking.api.UserApi
import networking.api.VehicleApi
import networking.api.VehicleHubApi
import networking.DimensProvider
import bike.donkey.core.android.compose.activity.ScreenViewModel
import repository.RepositoryCache
import app.camera.PhotoCaptureSource
import clock.Clock
import clock.ClockCache
import com.squareup.moshi.Moshi
import config.ApiConfig
import keys.ApiKeys
import app.server.ServerUrlProvider
import appinfo.AppInfo
import services.AppServices
import core.AppState
import core.ContactOption
import app.preferences.Preferences
import app.rental4.RentalRepository
import resources.RawResources
import resources.ResourceProvider
import resources.StringResolver
import data.realm.RealmSession
import app.download.FileDownloader
import app.dropoff.CoordinatesCache
import app.dropoff.LocationSource
import app.flow.CloseableScope
import duration.format.FormatterRegistry
import app.http.AuthInterceptor
import app.http.ErrorMappingInterceptor
import network.NetworkClient
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import helper.Helper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin module body registering the app's singletons, factories and API services. */
internal class AppModule private constructor() : (Module) -> Unit {

    /**
     * The constructor is private, so this companion value is the only AppModule. Because the class
     * is a (Module) -> Unit, this instance can be passed wherever such a function is expected.
     */
    companion object {
        val instance = AppModule()
    }

    /**
     * Declares each definition once on the given module. Calling it a second time on the same
     * Module declares the same type and qualifier keys again, and Koin then overrides them or
     * rejects them according to its override setting.
     */
    fun defineModule(module: Module): Unit {

        module.single<EmulatorDetector>(definition = DefaultProviderSingle)

        module.single<ActivityTracker>(definition = ApplicationInfoProviderFactory)

        module.single<ServerUrlProvider>(definition = ServerUrlProviderFactory)

        // factoryOf takes the ApiKeys constructor and resolves each of its parameters with get. It
        // returns a new ApiKeys on every injection.
        module.factoryOf(::ApiKeys)

        // singleOf resolves the ApiConfig constructor parameters the same way, but it builds the
        // object only once, on first use, and shares it after that.
        module.singleOf(::ApiConfig)

        module.single<StringResolver>(definition = LocationRepositorySingle)

        module.single<Preferences>(definition = LocationServiceFactory)

        // bind also registers this single instance under RawResources. A lookup for either
        // ResourceProvider or RawResources returns the same object.
        module.single<ResourceProvider>(definition = RxNetworkClientDefinition.instance) bind RawResources::class

        module.single<ContactOption>(definition = ContactOptionSingle)

        module.single<AppState>(definition = AppStateSingle)

        module.single<RentalRepository>(definition = RentalRepositorySingle)

        module.single<AppServices>(definition = AppServicesSingle)

        module.single<FormatterRegistry>(definition = FormatterRegistrySingle)

        module.factory<CloseableScope>(definition = DefaultConfigFactory)

        module.single<Helper>(definition = DefaultHelperSingle)

        // This sits beside the unqualified Helper single above. Asking without a
        // qualifier gets that one, and only named("bg") reaches this one.
        module.single<Helper>(named("bg"), definition = DefaultWorkerSingle)

        // Two SharedPreferences factories are told apart only by their qualifier strings. An
        // injection site must use exactly "time-management-state-id" or
        // "location-management-state-id", and an unqualified get<SharedPreferences>() matches
        // neither of them.
        module.factory<SharedPreferences>(named("time-management-state-id"), definition = TimeManagementPreferencesFactory)

        // The CoordinatesCache single further down also binds RepositoryCache. Both caches
        // therefore carry that secondary type, and a getAll<RepositoryCache>() lookup can collect
        // both of them.
        module.single<ClockCache>(definition = TimeManagementStateSingle) bind RepositoryCache::class

        module.single<Clock>(definition = DefaultLocationSourceSingle)

        // The declared type is nullable, so anything injecting it receives a BluetoothAdapter? and
        // has to handle null.
        module.single<BluetoothAdapter?>(definition = BluetoothAdapterSingle)

        module.single<FusedLocationProviderClient>(definition = DefaultServiceSingle)

        module.single<SettingsClient>(definition = DefaultRepositorySingle)

        module.factory<SharedPreferences>(named("location-management-state-id"), definition = LocationManagementPreferencesFactory)

        module.single<CoordinatesCache>(definition = LocationManagementStateSingle) bind RepositoryCache::class

        module.single<LocationSource>(definition = DefaultCompositeSingle)

        module.single<AnalyticsTracker>(definition = BluetoothStateProviderFactory)

        module.single<RealmSession>(definition = ConstantDependencyFactory)

        module.factory<ErrorMappingInterceptor>(definition = ApiRepositoryFactory)

        module.factory<AuthInterceptor>(definition = DataSourceFactory)

        module.single<FileDownloader>(definition = ContextStorageFactory)

        module.single<PhotoCaptureSource>(definition = TrackerFactory)

        module.single<Moshi>(definition = MoshiFactory)

        // This is a single, so every lookup with "rx_http_client" gets the same Builder instance.
        // Any change made to it is seen by every later consumer of that qualifier.
        module.single<OkHttpClient.Builder>(named("rx_http_client"), definition = OkHttpClientDefinition.instance)

        module.single<OkHttpClient.Builder>(named("coroutines_http_client"), definition = OkHttpClientNoChuckerDefinition.instance)

        // The NetworkClient qualifiers set up here are the strings that the lambdas further down,
        // and coroutinesService, pass to named. Renaming one of them means changing those lookups
        // too.
        module.single<NetworkClient>(named("rx_network_client"), definition = ServerApiDefinition.instance)

        module.single<NetworkClient>(named("coroutines_network_client"), definition = CoroutinesHttpServerDefinition.instance)

        module.single<NetworkClient>(named("google"), definition = GoogleApiDefinition.instance)

        // Most API services are factories, so each injection builds a fresh service object from
        // whichever NetworkClient its definition resolves.
        module.factory<ConfigStore>(definition = RxNetworkServiceFactory.instance)

        module.factory<TripApi>(definition = TripApiFactory)

        module.factory<ReservationApi>(definition = ReservationApiFactory)

        module.factory<DiscountCodeApi>(definition = DiscountCodeApiFactory)

        module.factory<SessionStore>(definition = RxSessionStoreFactory)

        module.factory<TrackedEventApi>(definition = TrackedEventApiFactory)

        module.factory<VehicleHubApi>(definition = VehicleHubApiFactory)

        // Nested types such as VehicleHubApi.VehicleHubApiScope are separate Koin keys from their
        // outer type. Each one needs its own definition, and resolving the outer type never
        // supplies the nested one.
        module.factory<VehicleHubApi.VehicleHubApiScope>(definition = VehicleHubApiScopeFactory)

        module.factory<RentalConfigStore>(definition = RentalConfigStoreFactory)

        module.factory<LockApi>(definition = LockApiFactory)

        module.factory<LockApi.LockApiScope>(definition = LockApiScopeFactory)

        module.factory<RentalFlowApi>(definition = RentalFlowApiFactory)

        module.factory<MeApi>(definition = MeApiFactory)

        module.factory<FlowStore>(definition = FlowStoreFactory)

        module.factory<FlowStore.FlowStoreScope>(definition = FlowStoreScopeFactory)

        module.factory<NearbyApi>(definition = NearbyApiFactory)

        module.factory<NearbyApi.NearbyApiScope>(definition = NearbyApiScopeFactory)

        module.factory<PaymentApi>(definition = PaymentApiFactory)

        module.factory<PhoneVerificationApi>(definition = PhoneVerificationApiFactory)

        module.factory<PricingApi>(definition = PricingApiFactory)

        module.factory<RatingApi>(definition = RatingApiFactory)

        module.factory<RentalApi>(definition = RentalApiFactory)

        module.factory<RentalApi.RentalApiScope>(definition = RentalApiScopeFactory)

        module.factory<SessionApi>(definition = SessionApiFactory)

        module.factory<SessionApi.SessionApiScope>(definition = RxSessionApiScopeFactory)

        module.factory<UserApi>(definition = CoroutinesNetworkServiceFactory)

        module.factory<ApiGroup>(definition = RxApiGroupFactory)

        module.factory<PaymentApiService>(definition = RxPaymentApiServiceFactory)

        module.factory<MembershipApi>(definition = RxMembershipApiFactory)

        module.factory<VehicleApi>(definition = RxVehicleApiFactory)

        module.factory<VehicleApi.VehicleApiScope>(definition = RxVehicleApiScopeFactory)

        module.factory<ReferralApi>(definition = RxReferralApiFactory)

        module.factory<AccountApi>(definition = AccountApiFactory)

        module.factory<AuthStore>(definition = AuthStoreFactory)

        module.factory<BaseErrorFragment>(definition = RxBaseErrorFragmentFactory)

        module.factory<LockScanApi>(definition = RxLockScanApiFactory)

        module.factory<LockScanApi.LockScanApiScope>(definition = RxNetworkServiceFactory2)

        module.factory<BookingApi>(definition = CoroutinesNetworkClientFactory)

        module.factory<PaymentApi.PaymentApiScope>(definition = CoroutinesServiceFactory)

        module.factory<NetworkApi>(definition = CoroutinesApiFactory)

        module.factory<MembershipPlanApi.MembershipPlanApiScope>(definition = CoroutinesDataServiceFactory)

        module.factory<MembershipApi.MembershipApiScope>(definition = CoroutinesAccountServiceFactory)

        module.factory<OrderApi>(definition = CoroutinesOrderServiceFactory)

        module.factory<VehicleHubApi.VehicleHubApiScope.VehicleHubApiScopeInner>(definition = CoroutinesPaymentServiceFactory)

        module.factory<LockApi.LockApiScope.LockApiScopeInner>(definition = CoroutinesMembershipServiceFactory)

        // These three definitions go through the private coroutinesService helper. Each lookup
        // resolves the "coroutines_network_client" NetworkClient and calls createService with the
        // requested class.
        module.factory<FlowStore.CoroutineService> { coroutinesService(FlowStore.CoroutineService::class.java) }

        module.factory<MembershipPlanApi> { coroutinesService(MembershipPlanApi::class.java) }

        module.factory<AdyenService> { coroutinesService(AdyenService::class.java) }

        // ConsentApi uses the "rx_network_client" NetworkClient instead, and it is built with
        // create rather than createService.
        module.factory<ConsentApi> { get<NetworkClient>(named("rx_network_client")).create(ConsentApi::class.java) }

        module.factory<NearbyApi.NearbyApiScope.NearbyApiScopeInner>(definition = NearbyApiScopeInnerFactory)

        module.factory<SessionApi.SessionApiScope.SessionApiScopeInner>(definition = SessionApiScopeInnerFactory)

        module.factory<ApiGroup.ApiGroupScope>(definition = ApiGroupScopeFactory)

        module.factory<VehicleApi.VehicleApiScope.VehicleApiScopeInner>(definition = VehicleApiScopeInnerFactory)

        module.factory<AuthStore.AuthStoreScope>(definition = AuthStoreScopeFactory)

        module.factory<BaseErrorFragment.BaseErrorFragmentScope>(definition = BaseErrorFragmentScopeFactory)

        // DimensProvider is built from GoogleServiceFactory.instance. appModule also calls that
        // same definition object, in an unqualified factory.
        module.factory<DimensProvider>(definition = GoogleServiceFactory.instance)

        // Here ScreenViewModel is a plain factory. appModule registers it through viewModel, so
        // the two modules manage its lifetime differently.
        module.factory<ScreenViewModel>(definition = ComposeScreenViewModelDefinition.instance)
    }

    /**
     * Lets the object be used directly as a function that configures a module. The call only
     * forwards to defineModule.
     */
    override fun invoke(module: Module) {
        defineModule(module)
    }
}

/**
 * Koin module with the HTTP clients, the network clients, the API services and the screen view model
 */
val appModule: Module = module {
    // The block passes its ParametersHolder (it) into each definition object, so values given with
    // parametersOf at the injection site reach that definition. The qualifiers match those in
    // AppModule, so loading both modules together makes the keys collide.
    single(named("rx_http_client")) {
        OkHttpClientDefinition.instance.invoke(this, it)
    }
    single(named("coroutines_http_client")) {
        OkHttpClientNoChuckerDefinition.instance.invoke(this, it)
    }
    // This single has no qualifier, so Koin keys it by the return type of
    // RxNetworkClientDefinition. The bind to RawResources used in AppModule is not declared here.
    single {
        RxNetworkClientDefinition.instance.invoke(this, it)
    }
    single(named("rx_network_client")) {
        ServerApiDefinition.instance.invoke(this, it)
    }
    single(named("coroutines_network_client")) {
        CoroutinesHttpServerDefinition.instance.invoke(this, it)
    }
    single(named("google")) {
        GoogleApiDefinition.instance.invoke(this, it)
    }
    // None of these factories has a qualifier, so each one is keyed by the type its definition
    // returns. If two of them return the same type, their keys collide, and Koin's override
    // setting decides which one wins.
    factory {
        CoroutinesZ2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxD2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesQ2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesY2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        GoogleServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxNetworkServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesD2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxF2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesC2NetworkServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxG2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesF2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesC2ServiceFactory.instance.invoke(this, it)
    }
    // viewModel registers the result through the koin-androidx ViewModel support. The instance
    // lives as long as the owning ViewModelStore rather than being rebuilt on every lookup.
    viewModel {
        ComposeScreenViewModelDefinition.instance.invoke(this, it)
    }
}

/**
 * The extension runs on the resolving Scope, so its get looks up the "coroutines_network_client"
 * single in that same Koin container. It returns whatever createService produces for the given
 * class.
 */
private fun <T> org.koin.core.scope.Scope.coroutinesService(type: Class<T>): T =
    get<NetworkClient>(named("coroutines_network_client")).createService(type)
