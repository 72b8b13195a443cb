package experiments

import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.exit.PromoVariant
import app.exit.orDefault

/**
 * Experiment to change initial application UI (onboarding/main) flow.
 */
class WalletFirstExperiment(
    config: ConfigSource,
    tracking: AnalyticsTrackers,
) : Experiment<PromoVariant>(config, tracking) {

    /**
     * Name is used as a prefix for all related config parameters.
     */
    override val name = "wallet_first_experience"

    /**
     * Resolves the experiment variant from the config.
     *
     * @return Experiment variant.
     */
    fun createEvent() = PromoVariant.fromEntry(variant).orDefault()
}
