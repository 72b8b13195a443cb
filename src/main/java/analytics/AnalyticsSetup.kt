package analytics

import config.AnalyticsSettings

/** Holds the analytics settings the Application configures at start. */
object AnalyticsSetup {
    var settings: AnalyticsSettings? = null
        private set

    fun configure(settings: AnalyticsSettings) {
        this.settings = settings
    }
}
