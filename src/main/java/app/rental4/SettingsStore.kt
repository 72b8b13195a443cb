package app.rental4

import android.content.Context
import app.animation.AnimationEntry
import app.animation.loadAnimation
import androidx.lifecycle.Lifecycle
import app.di2.SupportNavigator
import app.di2.StripeConfig
import app.server.ServerUrlProvider
import app.rx.ErrorLogger
import app.storage2.AppSettings
import app.storage2.AuthStore
import app.device.AnalyticsTracker
import appinfo.AppInfo
import clock.Clock
import com.cyvizo.bike.android.notifications.NotificationHelper
import com.cyvizo.bike.android.screens.onboarding.OnboardingPage
import com.cyvizo.bike.android.screens.onboarding.OnboardingType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.realm.RealmSession
import duration.format.FormatterRegistry
import io.reactivex.rxjava3.core.Single
import location.LocationProvider
import networking.DimensProvider
import services.AppServices
import java.util.concurrent.TimeUnit

/**
 * The app's lifecycle handler (CyviZo starts and stops it) and the settings the screens read:
 * onboarding pages and their state, Lottie animations, and when to ask for a store review.
 */
class SettingsStore(
    private val context: Context,
    private val appSettings: AppSettings,
    private val authStore: AuthStore,
    private val analyticsTracker: AnalyticsTracker,
    private val clock: Clock,
    private val appInfo: AppInfo,
    private val realmSession: RealmSession,
    private val formatterRegistry: FormatterRegistry,
    private val appServices: AppServices,
    private val localeProvider: DimensProvider,
    private val eventProperties: ServerUrlProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val notificationHelper: NotificationHelper,
    private val appLifecycle: Lifecycle,
    private val contactOptionFactory: SupportNavigator,
    private val eventLoggerFactory: ErrorLogger,
    private val eventUpdateFactory: StripeConfig,
    private val locationProviderFactory: LocationProvider,
) {

    /** Opens the app's database; each start of the main process counts as one session. */
    fun start() {
        realmSession.start(context)
        eventUpdateFactory.initPaymentConfiguration()
        appSettings.setSessionCount(appSettings.getSessionCount() + 1)
        // The support chat starts in the device's language (SupportChatManager initialises Zendesk Chat here).
        contactOptionFactory.setLanguage(analyticsTracker.language)
    }

    fun stop() = Unit

    fun onConfigurationChanged() = Unit

    fun isOnboarded(): Boolean = appSettings.isOnboardingComplete()

    /** A type's onboarding shows until its pages have been shown once. */
    fun shouldShowOnboarding(type: OnboardingType): Boolean = appSettings.getOnboardingStepIndex(type) == 0

    /** Handing out the pages counts as showing them. */
    fun pagesFor(type: OnboardingType): Single<List<OnboardingPage>> = Single.fromCallable {
        appSettings.setOnboardingType(type)
        type.content
    }

    fun animationById(animationId: Int): Single<AnimationEntry> = loadAnimation(context, animationId)

    fun loadAnimation(animationId: Int): Single<AnimationEntry> = loadAnimation(context, animationId)

    fun loadSingle(animationId: Int): Single<AnimationEntry> = loadAnimation(context, animationId)

    /**
     * Good ratings ask for a review until one is submitted, at most once every
     * REVIEW_INTERVAL_DAYS. The submitted flag is the "key_reviewed" setting (setTrackingEnabled /
     * isNotificationsEnabled in AppSettings).
     */
    fun shouldAskForReview(score: Int, hasPlan: Boolean): Boolean =
        score >= GOOD_SCORE && !appSettings.isNotificationsEnabled() &&
            clock.currentMillis - appSettings.getLastPromptTime(0L) >= TimeUnit.DAYS.toMillis(REVIEW_INTERVAL_DAYS)

    fun markReviewSubmitted() {
        appSettings.setTrackingEnabled(true)
        appSettings.setLastPromptTime(clock.currentMillis)
    }

    fun markReviewCancelled() {
        appSettings.setLastPromptTime(clock.currentMillis)
    }

    private companion object {
        const val GOOD_SCORE = 4
        const val REVIEW_INTERVAL_DAYS = 90L
    }
}
