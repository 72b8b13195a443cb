/*
 * Declares the app-level settings kept as a RepositoryCache. It covers onboarding type and
 * progress, device token, minimum version, launch and session counts, last prompt time, and
 * notification, tracking and analytics flags.
 */
package app.storage2

import bike.donkey.core.model.VersionNumber
import com.cyvizo.bike.android.screens.onboarding.OnboardingType
import repository.RepositoryCache

interface AppSettings : RepositoryCache {

    fun getOnboardingVersion(): Int

    fun setDeviceToken(value: String)

    /**
     * The version is nullable, so a caller can set one or pass null.
     */
    fun setMinimumVersion(version: VersionNumber?)

    fun isNotificationsEnabled(): Boolean

    fun setLaunchCount(value: Int)

    fun setTrackingEnabled(value: Boolean)

    fun setOnboardingType(type: OnboardingType)

    fun getMinimumVersion(): VersionNumber?

    fun setLastPromptTime(value: Long)

    fun getSessionCount(): Int

    fun setAnalyticsEnabled(value: Boolean)

    fun getDeviceToken(): String?

    fun getOnboardingStepIndex(type: OnboardingType): Int

    /**
     * The caller supplies the fallback value for this read.
     */
    fun getLastPromptTime(defaultValue: Long): Long

    fun isOnboardingComplete(): Boolean

    fun setSessionCount(value: Int)
}
