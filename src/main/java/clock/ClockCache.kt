/*
 * Stores the reference time and the strategy time at which it was stored.
 */
package clock

import repository.RepositoryCache

interface ClockCache : RepositoryCache {
    var cachedTime: Long?
    var cachedUptime: Long?
}
