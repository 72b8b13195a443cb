package di

import accounts.AccountRepository
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import accounts.RentalRepository
import app.rental4.UserRepository
import accounts.VehicleRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.appModule
import app.rental2.BalanceChecker
import billing.billingModule
import clock.Clock
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.facebook.login.LoginManager
import appinfo.AppInfo
import app.payment.adyen.RentalEndController
import app.payment.adyen.SupportAccessHandler
import errors.ErrorHandler
import featureflags.ServiceConfig
import handlers.ActionHandler
import keys.ApiKeys
import ralvolin.platformModule
import app.rx.ErrorLogger
import okhttp3.Interceptor
import prefs.Preferences
import app.rental.notify.RentalNotifier
import resources.ResourceProvider
import resources.StringResolver
import app.storage2.AuthStore
import app.storage2.ChatStore
import storage.RentalStore
import support.SupportViewModel
import tracking.Tracker
import ui.uiModule
import app.update.InAppUpdater

/**
 * Empty module: it adds no definitions and only keeps its slot in the module list below.
 */
private val coreModule = rh.c_2.b { }

private val phoneModule = rh.c_2.b {
    // A factory builds a new instance on every request, unlike the single definitions that share
    // one instance.
    factory { com.google.i18n.phonenumbers.f_2() }

    single { AnalyticsTrackers() }

    // Single, so SupportChatManager receives this same scheduler instance when it is built below.
    single {
        NotificationScheduler(
            b(Preferences::class, null, null),
            Vg.b_2.b(this),
            b(RentalRepository::class, null, null)
        )
    }

    single {
        NotificationHelper(
            b(UserRepository::class, null, null),
            b(VehicleRepository::class, null, null),
            b(Clock::class, null, null),
            b(ResourceProvider::class, null, null),
            Vg.b_2.b(this)
        )
    }

    // The process-wide lifecycle is stored once and reused for observer registration.
    single { ProcessLifecycleOwner.get().lifecycle }

    single {
        BranchSession(
            b(AppInfo::class, null, null),
            b(Tracker::class, null, null)
        )
    }

    single { ErrorLogger() }

    single {
        StripeConfig(
            Vg.b_2.b(this),
            b(ApiKeys::class, null, null)
        )
    }

    single {
        CleverTapInitializer(
            b(Application::class, null, null),
            b(AppInfo::class, null, null)
        )
    }

    single<SupportNavigator> {
        // Requests for SupportNavigator receive this SupportChatManager, so its other types are
        // not bound here.
        val manager = SupportChatManager(
            Vg.b_2.b(this),
            b(AppInfo::class, null, null),
            b(AuthStore::class, null, null),
            b(RentalStore::class, null, null),
            b(ChatStore::class, null, null),
            b(StringResolver::class, null, null),
            b(Tracker::class, null, null),
            b(NotificationScheduler::class, null, null),
            b(com.google.firebase.installations.c_2::class, null, null),
            b(ApiKeys::class, null, null)
        )
        // The manager follows the application lifecycle.
        b<Lifecycle>(Lifecycle::class, null, null).addObserver(manager)
        // As a single, the observer is added once, when SupportNavigator is first resolved.
        manager
    }

    single {
        // The qualifier "server_url" must match the name under which that String is declared, or
        // AppInfo cannot be built.
        val serverUrl: String = b(String::class, oh.b_2.b("server_url"), null)
        // These values are fixed here; only the server URL comes from another definition.
        AppInfo("15.9.2", 802, false, true, serverUrl, "PRODUCTION", "com.example.bike.android")
    }

    single {
        AnalyticsManager(
            Vg.b_2.b(this),
            b(ApiKeys::class, null, null)
        )
    }

    // getInstance already returns a shared LoginManager; single keeps that one instance for
    // injection.
    single { LoginManager.getInstance() }

    single { InAppUpdater(Vg.b_2.b(this)) }

    // Each request builds a new Interceptor.
    factory<Interceptor> { x8.a_2.a_3(Vg.b_2.b(this)).a() }

    // A factory, so every ServiceConfig reads the "feature-flags" preferences it is given at
    // creation.
    factory {
        val preferences: SharedPreferences = b(SharedPreferences::class, oh.b_2.b("feature-flags"), null)
        ServiceConfig(preferences)
    }

    single { com.google.i18n.phonenumbers.d_2.z() }

    // A new RentalNotifier is built on each request.
    factory {
        RentalNotifier(
            b(MeRepository::class, null, null),
            b(RentalRepository::class, null, null),
            b(StringResolver::class, null, null),
            b(Clock::class, null, null),
            b(RentalEndController::class, null, null)
        )
    }

    single { ErrorHandler(b(UserRepository::class, null, null)) }

    single {
        SupportViewModel(
            b(AccountRepository::class, null, null),
            b(SupportAccessHandler::class, null, null),
            b(StringResolver::class, null, null),
            b(AnalyticsTrackers::class, null, null)
        )
    }

    single {
        BalanceChecker(
            b(RentalRepository::class, null, null),
            b(WalletRepository::class, null, null),
            b(PaymentMethodRepository::class, null, null),
            b(ActionHandler::class, null, null)
        )
    }
}

private val sharedModule = rh.c_2.b { }

private val lifecycleModule = rh.c_2.b { }

private val apiModule = rh.c_2.b { }

private val analyticsModule = rh.c_2.b { }

private val notificationsModule = rh.c_2.b { }

private val authModule = rh.c_2.b { }

private val rideModule = rh.c_2.b { }

private val settingsModule = rh.c_2.b { }

private val bikeModule = rh.c_2.b { }

private val mapModule = rh.c_2.b { }

private val paymentModule = rh.c_2.b { }

private val storageModule = rh.c_2.b { }

private val featureFlagModule = rh.c_2.b { }

/**
 * A module must appear in this list for its definitions to be loaded.
 */
val modules: List<lh.a_2> = listOf(
    appModule,
    platformModule,
    phoneModule,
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
)
