/*
 * Reads and writes onboarding step counts, session and build counters, minimum version, prompt
 * time, device token and flags straight to the injected preferences. Each onboarding type's step
 * count lives under a key built from the type's entry, and setOnboardingType raises that count by
 * one. Absent keys fall back to fixed defaults: 0 for counts, true for isOnboardingComplete, false
 * for the notifications check, and null for the token and minimum version. clear does nothing, so
 * these values outlive a cache clear.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import bike.donkey.core.model.VersionNumber
import com.cyvizo.bike.android.screens.onboarding.OnboardingType

class OnboardingPrefs(
    private val prefs: SharedPreferences
) : AppSettings {

    /**
     * For an entry "intro", the key is "key_intro_shown_count".
     */
    private fun shownCountKey(type: OnboardingType) = "key_%s_shown_count".format(type.entry)

    override fun getDeviceToken(): String? = prefs.getString(Keys.DEVICE_TOKEN, null)

    override fun setDeviceToken(value: String) = prefs.edit {
            putString(Keys.DEVICE_TOKEN, value)
        }

    override fun setOnboardingType(type: OnboardingType) = prefs.edit {
        // Reads the current count and writes it plus one. Starting from an absent key, successive
        // calls store 1, then 2.
        putInt(shownCountKey(type), getOnboardingStepIndex(type) + 1)
    }

    override fun getOnboardingStepIndex(type: OnboardingType) = prefs.getInt(shownCountKey(type), 0)

    override fun isOnboardingComplete(): Boolean = prefs.getBoolean(Keys.ONBOARDING_COMPLETE, true)

    override fun getSessionCount(): Int = prefs.getInt(Keys.APP_SESSION_COUNT, 0)

    override fun setSessionCount(value: Int) = prefs.edit { putInt(Keys.APP_SESSION_COUNT, value) }

    override fun setLaunchCount(value: Int) = prefs.edit {
        putInt(Keys.LATEST_USED_APP_BUILD, value)
    }

    /**
     * Reads the same key that setLaunchCount writes.
     */
    override fun getOnboardingVersion(): Int = prefs.getInt(Keys.LATEST_USED_APP_BUILD, 0)

    /**
     * Stored as the VersionNumber's formatted string and rebuilt with the VersionNumber
     * constructor.
     */
    override fun getMinimumVersion(): VersionNumber? = prefs.getString(Keys.MINIMUM_VERSION, null)?.let { VersionNumber(it) }

    override fun setMinimumVersion(value: VersionNumber?) = prefs.edit {
            if (value != null) putString(Keys.MINIMUM_VERSION, value.formatted)
            // Removing the key makes the getter return null rather than an older version.
            if (value == null) remove(Keys.MINIMUM_VERSION)
        }

    override fun setLastPromptTime(value: Long) = prefs.edit {
        putLong(Keys.LAST_USER_PROMPT, value)
    }

    /**
     * The caller supplies the value returned when no prompt time is stored.
     */
    override fun getLastPromptTime(defaultValue: Long) =
        prefs.getLong(Keys.LAST_USER_PROMPT, defaultValue)

    override fun setTrackingEnabled(value: Boolean) = prefs.edit {
        putBoolean(Keys.TRACKING_ENABLED, value)
    }

    override fun isNotificationsEnabled(): Boolean = prefs.getBoolean(Keys.TRACKING_ENABLED, false)

    override fun setAnalyticsEnabled(value: Boolean) = prefs.edit {
        putBoolean(Keys.ANALYTICS_ENABLED, value)
    }

    override fun clear() = Unit

    private object Keys {
        const val ONBOARDING_COMPLETE = "key_after_amplitude_update"
        const val APP_SESSION_COUNT = "key_seen_count"
        const val MINIMUM_VERSION = "key_seen_for_version"
        const val LATEST_USED_APP_BUILD = "latest_used_app_build"
        const val LAST_USER_PROMPT = "key_seen_timestamp"
        const val TRACKING_ENABLED = "key_reviewed"
        const val ANALYTICS_ENABLED = Keys.ONBOARDING_COMPLETE
        const val DEVICE_TOKEN = "key_app_uuid"
    }
}
