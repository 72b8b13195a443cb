/*
 * Registers the app's services into a Koin module supplied by the caller, covering Firebase,
 * WorkManager, phone numbers, notifications, login and more. Services declared with single are
 * built on first lookup and shared after that, while factory ones are rebuilt on every lookup.
 * Constructor-reference and get() definitions pull their parameters from the same container, so
 * those parameter types must also be registered for lookup to succeed.
 */
package app.di2

import analytics.AnalyticsTrackers
import analytics.DefaultRootDetector
import app.rental2.BalanceChecker
import app.config2.ConfigSource
import app.config2.FirebaseConfigSource
import app.context.ContextProvider
import app.context.ContextProviderImpl
import app.di3.AlgorithmParams
import errors.ErrorHandler
import appinfo.AppInfo
import androidx.work.WorkManager
import app.rental.notify.RentalNotifier
import app.repository.Repositories
import app.repository.Repository
import app.rx.ErrorLogger
import security.RootDetector
import security.TokenEncoder
import config.AnalyticsSettings
import config.ServiceConfig
import app.tracking.TrackingService
import app.update.InAppUpdater
import app.state.UserState
import app.value.ValueSource
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import androidx.lifecycle.Lifecycle

object AppModule {

    @JvmStatic
    fun defineModule(module: Module) {
        module.single<AppInfo>(definition = ApiConfigFactory)
        // Without a stored state the default one is handed out
        module.factory<UserState> { get<ValueSource>().formatter ?: AlgorithmParams }
        module.single<ConfigSource> { FirebaseConfigSource() }
        // androidContext() only works when Koin was started with an Android context; otherwise the
        // first lookup of these services fails.
        module.single<WorkManager> { WorkManager.getInstance(androidContext()) }
        module.single<FirebaseInstallations> { FirebaseInstallations.getInstance() }
        module.single<FirebaseCrashlytics> { FirebaseCrashlytics.getInstance() }
        module.single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }
        module.single<ContextProvider> { ContextProviderImpl.create(androidContext()) }
        module.single<PhoneNumberUtil>(definition = PhoneNumberUtilProvider)
        module.factory<Phonenumber.PhoneNumber>(definition = PhoneNumberFactory)
        module.single<AnalyticsTrackers>(definition = RepositoryFactory)
        module.single<NotificationScheduler>(definition = NotificationManagerFactory)
        module.single<NotificationHelper>(definition = NotificationsFactory)
        module.single<Lifecycle>(definition = LifecycleProvider)
        module.single<BranchSession>(definition = LocationFactory)
        module.single<ErrorLogger>(definition = ClockFactory)
        module.single<AnalyticsManager>(definition = RideFactory)
        module.single<CleverTapInitializer>(definition = AppFactory)
        module.single<SupportNavigator>(definition = RideObserverFactory)
        module.single<StripeConfig>(definition = SessionFactory)
        module.single<LoginManager>(definition = LoginManagerProvider)
        module.single<InAppUpdater>(definition = AnalyticsFactory)
        // Only lookups that pass the same named qualifier find this interceptor, and each lookup
        // gets a new one.
        module.factory<Interceptor>(named("chucker-interceptor"), InterceptorFactory)
        module.factory<ServiceConfig>(definition = FeatureFlagFactory)
        // get() resolves the constructor argument from the container each time the settings object
        // is built.
        module.factory<AnalyticsSettings> { AnalyticsSettings(get()) }
        // singleOf resolves every constructor parameter from the container, then keeps the one
        // instance it built.
        module.singleOf(::ErrorHandler)
        module.singleOf(::TrackingService)
        module.singleOf(::BalanceChecker)
        module.factory<Repository> { Repositories.newRepository() }
        module.factory<RootDetector> { DefaultRootDetector() }
        // A single TokenEncoder is shared by every consumer.
        module.single { TokenEncoder() }
        // factoryOf builds a new notifier on each lookup, with its constructor parameters resolved
        // again each time.
        module.factoryOf(::RentalNotifier)
    }
}
