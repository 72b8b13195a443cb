package experiments

import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.exit.LayoutVariant
import app.exit.orDefault

/**
 * Experiment for change of onboarding buttons layout.
 */
class GetStartedExperiment(
    config: ConfigSource,
    tracking: AnalyticsTrackers,
) : Experiment<LayoutVariant>(config, tracking) {

    /**
     * Name is used as a prefix for all related config parameters.
     */
    override val name = "get_started_buttons"

    /**
     * Resolves the experiment variant from the config.
     *
     * @return Experiment variant.
     */
    fun createEvent() = LayoutVariant.fromEntry(variant).orDefault()
}
