/*
 * Exposes nearby-cache tuning values. Each property reads ConfigSource on every access, so values
 * activated by a refresh show up without a new instance.
 */
package app.config2

class NearbyCacheConfig(private val config: ConfigSource) {
    val cachedMultiplier: Double get() = config.getDouble("nearby_cache_cached_multiplier")
    val coveredMultiplier: Double get() = config.getDouble("nearby_cache_covered_multiplier")
    val minHeight: Double get() = config.getDouble("nearby_cache_min_height")
    val minWidth: Double get() = config.getDouble("nearby_cache_min_width")
    val isShowHubsWithDisabledVehicles: Boolean get() = config.getBoolean("nearby_show_hubs_with_disabled_vehicles")
    /**
     * The stored value is multiplied by 1000, so 300 becomes 300000.
     */
    val cacheValidityDuration: Long get() = config.getLong("nearby_cache_validity_duration") * 1000L

    private companion object
}
