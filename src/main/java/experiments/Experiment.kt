package experiments

import analytics.AnalyticsTrackers
import app.config2.ConfigSource

/**
 * Base class for all experiments.
 */
abstract class Experiment<T>(
    private val config: ConfigSource,
    private val tracking: AnalyticsTrackers,
) {
    /**
     * Name is used as a prefix for all related config parameters.
     */
    abstract val name: String

    /**
     * Extra properties to add to tracked event (overrideable).
     */
    protected open val properties: Map<String, Any> = emptyMap()

    /**
     * If experiment is enabled or not.
     *
     * @return True if experiment is enabled.
     */
    fun isEnabled() = config.getBoolean(enabledKey)

    /**
     * Tracks which experiment variant the user is in.
     */
    fun track() {
        if (isEnabled()) {
            tracking.hubTracker.trackExperimentStarted(name, variant, properties)
        }
    }

    /**
     * Lazy so the key is built only after keyPrefix and the subclass's name are initialized; name
     * "extend_rental" gives "exp_extend_rental_variant".
     */
    private val variantKey: String by lazy { "$keyPrefix${name}_variant" }
    private val enabledKey: String by lazy { "$keyPrefix${name}_enabled" }
    /**
     * Read from config on every access, never cached.
     */
    protected val variant: String get() = config.getString2(variantKey)

    /**
     * Prefix of all experiment config keys.
     */
    protected val keyPrefix = "exp_"
}
