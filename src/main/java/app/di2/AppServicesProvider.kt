/*
 * Wires the SettingsStore from eighteen dependencies: the Android context plus seventeen by-type
 * scope lookups covering settings, auth, analytics, crash reporting, notifications, lifecycle,
 * location and more. The object holds no state, so it can serve any number of resolutions.
 */
package app.di2

import data.realm.RealmSession
import services.AppServices
import app.rental4.SettingsStore
import app.storage2.AppSettings
import app.storage2.AuthStore
import clock.Clock
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import duration.format.FormatterRegistry
import appinfo.AppInfo
import app.rx.ErrorLogger
import app.device.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import location.LocationProvider
import networking.DimensProvider
import app.server.ServerUrlProvider
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.koin.androidContext
/**
 * Each argument is picked only by the class passed to get, not by the parameter name it fills.
 * Changing a class here changes which definition is injected into that parameter.
 */
internal object AppServicesProvider : Function2<Scope, ParametersHolder, SettingsStore> {
    /**
     * androidContext() runs first and throws unless Koin was started with an Android context; the
     * gets that follow throw for any type the scope cannot resolve.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsStore =
        SettingsStore(
            context = scope.androidContext(),
            appSettings = scope.get(AppSettings::class, null, null),
            authStore = scope.get(AuthStore::class, null, null),
            analyticsTracker = scope.get(AnalyticsTracker::class, null, null),
            clock = scope.get(Clock::class, null, null),
            appInfo = scope.get(AppInfo::class, null, null),
            realmSession = scope.get(RealmSession::class, null, null),
            formatterRegistry = scope.get(FormatterRegistry::class, null, null),
            appServices = scope.get(AppServices::class, null, null),
            localeProvider = scope.get(DimensProvider::class, null, null),
            eventProperties = scope.get(ServerUrlProvider::class, null, null),
            firebaseCrashlytics = scope.get(FirebaseCrashlytics::class, null, null),
            notificationHelper = scope.get(NotificationHelper::class, null, null),
            appLifecycle = scope.get(Lifecycle::class, null, null),
            contactOptionFactory = scope.get(SupportNavigator::class, null, null),
            eventLoggerFactory = scope.get(ErrorLogger::class, null, null),
            eventUpdateFactory = scope.get(StripeConfig::class, null, null),
            locationProviderFactory = scope.get(LocationProvider::class, null, null),
        )
}
