/*
 * Builds dependencies for Koin through stateless definition functions. Library singletons such as
 * PhoneNumberUtil and LoginManager are returned as they are, and the rest are constructed, often
 * from the application context and collaborators taken from the scope. A bare scope.get() takes
 * its type from the constructor parameter it fills. RideObserverFactory is the only one that also
 * registers what it builds, adding it as an observer of the Lifecycle it resolves.
 */
package app.di2

import analytics.AnalyticsTrackers
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.rx.ErrorLogger
import app.update.InAppUpdater
import appinfo.AppInfo
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.facebook.login.LoginManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import config.ServiceConfig
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// The definitions that AppModule names, built as phoneModule in di/AppModules.kt builds the same types.

internal object ApiConfigFactory : Function2<Scope, ParametersHolder, AppInfo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppInfo {
        // Only the "server_url" String comes from the scope, so that qualified definition must be
        // registered; every other AppInfo argument is a literal.
        val serverUrl: String = scope.get(String::class, named("server_url"), null)
        return AppInfo("15.9.2", 802, false, true, serverUrl, "PRODUCTION", "com.example.bike.android")
    }
}

internal object PhoneNumberUtilProvider : Function2<Scope, ParametersHolder, PhoneNumberUtil> {
    /**
     * Returns the library's shared instance from getInstance rather than constructing a new one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhoneNumberUtil = PhoneNumberUtil.getInstance()
}

internal object PhoneNumberFactory : Function2<Scope, ParametersHolder, Phonenumber.PhoneNumber> {
    /**
     * Each invoke makes a new PhoneNumber with none of its fields set.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = Phonenumber.PhoneNumber()
}

internal object RepositoryFactory : Function2<Scope, ParametersHolder, AnalyticsTrackers> {
    /**
     * Several presenter factories in app.di2 resolve this AnalyticsTrackers by class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AnalyticsTrackers()
}

internal object NotificationManagerFactory : Function2<Scope, ParametersHolder, NotificationScheduler> {
    /**
     * The application context goes in second, between two collaborators matched by parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        NotificationScheduler(scope.get(), scope.androidContext(), scope.get())
}

internal object NotificationsFactory : Function2<Scope, ParametersHolder, NotificationHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        NotificationHelper(scope.get(), scope.get(), scope.get(), scope.get(), scope.androidContext())
}

internal object LifecycleProvider : Function2<Scope, ParametersHolder, Lifecycle> {
    /**
     * Gives the lifecycle of the whole app process rather than that of any single activity.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProcessLifecycleOwner.get().lifecycle
}

internal object LocationFactory : Function2<Scope, ParametersHolder, BranchSession> {
    /**
     * Builds the BranchSession type that DeepLinkHandlerFactory asks for, from two collaborators
     * matched by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BranchSession(scope.get(), scope.get())
}

internal object ClockFactory : Function2<Scope, ParametersHolder, ErrorLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ErrorLogger()
}

internal object RideFactory : Function2<Scope, ParametersHolder, AnalyticsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AnalyticsManager(scope.androidContext(), scope.get())
}

internal object AppFactory : Function2<Scope, ParametersHolder, CleverTapInitializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CleverTapInitializer(scope.get(), scope.get())
}

internal object RideObserverFactory : Function2<Scope, ParametersHolder, SupportNavigator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportNavigator {
        // Nine collaborators follow the application context, each resolved by the type of the
        // constructor parameter it fills.
        val manager = SupportChatManager(
            scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
        // The manager follows the application lifecycle.
        scope.get<Lifecycle>(Lifecycle::class, null, null).addObserver(manager)
        // The returned object is the one just added as an observer, so SupportChatManager must be
        // both a LifecycleObserver and a SupportNavigator; addObserver brings it straight up to
        // the Lifecycle's current state.
        return manager
    }
}

internal object SessionFactory : Function2<Scope, ParametersHolder, StripeConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StripeConfig(scope.androidContext(), scope.get())
}

internal object LoginManagerProvider : Function2<Scope, ParametersHolder, LoginManager> {
    /**
     * Returns LoginManager's shared instance rather than a new one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginManager = LoginManager.getInstance()
}

internal object AnalyticsFactory : Function2<Scope, ParametersHolder, InAppUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InAppUpdater(scope.androidContext())
}

internal object InterceptorFactory : Function2<Scope, ParametersHolder, Interceptor> {
    /**
     * Builds a Chucker interceptor from the application context with default builder settings.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Interceptor =
        ChuckerInterceptor.Builder(scope.androidContext()).build()
}

internal object FeatureFlagFactory : Function2<Scope, ParametersHolder, ServiceConfig> {
    /**
     * Only a SharedPreferences registered under the "feature-flags" qualifier satisfies this
     * lookup; an unqualified one does not.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceConfig =
        ServiceConfig(scope.get<SharedPreferences>(SharedPreferences::class, named("feature-flags"), null))
}
