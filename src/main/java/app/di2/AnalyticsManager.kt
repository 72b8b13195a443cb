/*
 * Builds a Segment analytics client that forwards events to Amplitude, CleverTap and Firebase,
 * records lifecycle events and logs verbosely, then registers it as the process-wide singleton.
 * The write key is decrypted once when the manager is built. track and identify look the client up
 * through Analytics.with(context), so they reach this client only after createAnalytics has run.
 */
package app.di2

import android.content.Context
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.android.integrations.amplitude.AmplitudeIntegration
import com.segment.analytics.android.integrations.clevertap.CleverTapIntegration
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration
import keys.ApiKeys

class AnalyticsManager(
    private val context: Context,
    apiKeys: ApiKeys
) {
    private val writeKey = apiKeys.cipher.decrypt(apiKeys.secrets.writeKeyBytes)

    fun createAnalytics(): Analytics {
        val analytics = Analytics.Builder(context, writeKey)
            .use(AmplitudeIntegration.FACTORY)
            .use(CleverTapIntegration.FACTORY)
            .use(FirebaseIntegration.FACTORY)
            .trackApplicationLifecycleEvents()
            .logLevel(Analytics.LogLevel.VERBOSE)
            .build()
        // Registering the singleton is what lets Analytics.with(context) in track and identify
        // return this configured client.
        Analytics.setSingletonInstance(analytics)
        return analytics
    }

    fun track(event: String, properties: Properties) {
        Analytics.with(context).track(event, properties)
    }

    fun identify(userId: String, newTraits: Traits) {
        // Passing null leaves the identify call with default options.
        Analytics.with(context).identify(userId, newTraits, null)
    }
}
