package analytics

import app.di2.AnalyticsManager
import config.AnalyticsSettings
import org.koin.core.context.GlobalContext

/**
 * Run once by the Application after Koin has started: builds the Segment client, with its
 * integrations, that every tracker sends through, before the first event.
 */
object AnalyticsSetup {
    fun configure(settings: AnalyticsSettings) {
        GlobalContext.get().get<AnalyticsManager>().createAnalytics()
    }
}
