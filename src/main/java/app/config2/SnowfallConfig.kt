/*
 * Reads the snowfall effect settings from ConfigSource, where turning on the pride flag also turns
 * on the effect.
 */
package app.config2

class SnowfallConfig(private val config: ConfigSource) {
    val isPrideDonkeyfallEnabled: Boolean get() = config.getBoolean("pride_donkeyfall_enabled")
    /**
     * Unlike the other properties, this value is fixed at construction: 20 when the pride flag is
     * on, otherwise the configured duration.
     */
    val durationSeconds: Long = when {
            isPrideDonkeyfallEnabled -> 20L
            else -> config.getLong("snowfall_duration_seconds")
        }
    val snowfallAlpha: Float get() = config.getFloat("snowfall_alpha")
    val isSnowfallEnabled: Boolean get() = config.getBoolean("snowfall_enabled") || config.getBoolean("pride_donkeyfall_enabled")

    private companion object
}
