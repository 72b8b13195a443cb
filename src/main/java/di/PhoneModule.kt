/*
 * Declares a Koin module of app-wide services. A single is built once, on its first request, and
 * then shared; a factory builds a new object on every request. Each definition resolves its
 * constructor arguments with explicit get calls. The qualifier and parameters are null except for
 * the named server_url string and the feature-flags preferences. The module declares these
 * services but not their dependencies, such as WorkManager, the repositories and ApiKeys. They
 * must come from other loaded modules, or the first request for a service fails.
 */
package di

import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.VehicleRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.rental2.BalanceChecker
import clock.Clock
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.facebook.login.LoginManager
import appinfo.AppInfo
import app.payment.adyen.RentalEndController
import app.payment.adyen.SupportAccessHandler
import errors.ErrorHandler
import config.ServiceConfig
import kotlinx.coroutines.CoroutineDispatcher
import keys.ApiKeys
import app.rx.ErrorLogger
import okhttp3.Interceptor
import androidx.work.WorkManager
import app.rental.notify.RentalNotifier
import resources.ResourceProvider
import resources.StringResolver
import app.storage2.AuthStore
import app.storage2.ChatStore
import app.storage2.RentalStore
import support.SupportViewModel
import app.activity.ActivityTracker
import app.di2.AnalyticsManager
import app.di2.BranchSession
import app.di2.CleverTapInitializer
import app.di2.StripeConfig
import app.di2.SupportChatManager
import app.di2.SupportNavigator
import app.update.InAppUpdater
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.firebase.installations.FirebaseInstallations
import com.chuckerteam.chucker.api.ChuckerInterceptor

internal val phoneModule = module {
    // A factory, so each caller gets its own empty PhoneNumber to fill, without sharing it.
    factory { Phonenumber.PhoneNumber() }

    single { AnalyticsTrackers() }

    single {
        // WorkManager and RentalRepository are resolved when the scheduler is first requested, not
        // when the module loads.
        NotificationScheduler(
            get(WorkManager::class, null, null),
            androidContext(),
            get(RentalRepository::class, null, null)
        )
    }

    single {
        NotificationHelper(
            get(UserRepository::class, null, null),
            get(VehicleRepository::class, null, null),
            get(Clock::class, null, null),
            get(ResourceProvider::class, null, null),
            androidContext()
        )
    }

    // The process-wide lifecycle. It is resolved below, when the support manager registers itself
    // as an observer.
    single { ProcessLifecycleOwner.get().lifecycle }

    single {
        BranchSession(
            get(AppInfo::class, null, null),
            get(ActivityTracker::class, null, null)
        )
    }

    single { ErrorLogger() }

    single {
        StripeConfig(
            androidContext(),
            get(ApiKeys::class, null, null)
        )
    }

    single {
        CleverTapInitializer(
            get(Application::class, null, null),
            get(AppInfo::class, null, null)
        )
    }

    // Registered only under SupportNavigator, so lookups must ask for that type.
    single<SupportNavigator> {
        val manager = SupportChatManager(
            androidContext(),
            get(AppInfo::class, null, null),
            get(AuthStore::class, null, null),
            get(RentalStore::class, null, null),
            get(ChatStore::class, null, null),
            get(StringResolver::class, null, null),
            get(ActivityTracker::class, null, null),
            get(NotificationScheduler::class, null, null),
            get(FirebaseInstallations::class, null, null),
            get(ApiKeys::class, null, null)
        )
        // The manager follows the application lifecycle.
        get<Lifecycle>(Lifecycle::class, null, null).addObserver(manager)
        // Being a single, the manager is created and registered as an observer only once. androidx
        // Lifecycle requires addObserver on the main thread, so the first request for this
        // definition must come from there.
        manager
    }

    single {
        // The URL comes from a String definition named server_url. All the other AppInfo arguments
        // are fixed here.
        val serverUrl: String = get(String::class, named("server_url"), null)
        AppInfo("15.9.2", 802, false, true, serverUrl, "PRODUCTION", "com.example.bike.android")
    }

    single {
        AnalyticsManager(
            androidContext(),
            get(ApiKeys::class, null, null)
        )
    }

    // Wraps the SDK's own shared instance; Koin stores it but does not create it.
    single { LoginManager.getInstance() }

    single { InAppUpdater(androidContext()) }

    // A new ChuckerInterceptor for each request, registered under the Interceptor type.
    factory<Interceptor> { ChuckerInterceptor.Builder(androidContext()).build() }

    factory {
        // The preferences come from a definition named feature-flags. Each request wraps them in a
        // new ServiceConfig.
        val preferences: SharedPreferences = get(SharedPreferences::class, named("feature-flags"), null)
        ServiceConfig(preferences)
    }

    single { PhoneNumberUtil.getInstance() }

    // A factory, so each injection gets its own notifier over the shared repositories.
    factory {
        RentalNotifier(
            get(MeRepository::class, null, null),
            get(RentalRepository::class, null, null),
            get(StringResolver::class, null, null),
            get(Clock::class, null, null),
            get(RentalEndController::class, null, null)
        )
    }

    single { ErrorHandler(get(UserRepository::class, null, null)) }

    // A single, so every caller in the process shares one SupportViewModel. It is not tied to any
    // screen's ViewModelStore.
    single {
        SupportViewModel(
            get(UserRepository::class, null, null),
            get(SupportAccessHandler::class, null, null),
            get(StringResolver::class, null, null),
            get(AnalyticsTrackers::class, null, null)
        )
    }

    // The dispatcher is the container's unqualified CoroutineDispatcher definition.
    single {
        BalanceChecker(
            get(RentalRepository::class, null, null),
            get(WalletRepository::class, null, null),
            get(PaymentMethodRepository::class, null, null),
            get(CoroutineDispatcher::class, null, null)
        )
    }
}
