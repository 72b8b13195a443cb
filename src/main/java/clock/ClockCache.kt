package clock

import repository.RepositoryCache

/**
 * Clock uses the cached time only when both values are non-null.
 */
interface ClockCache : RepositoryCache {
    fun getCachedTime(): Long?
    fun setCachedTimeValue(value: Long?)
    fun getCachedUptime(): Long?
    fun setCachedUptime(value: Long?)
}
