/*
 * Serves time from an injected strategy and keeps a stored reference time that advances with
 * strategy time; setClock must run first, because strategy and cache are lateinit and throw when
 * read earlier.
 */
package clock

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

object Clock {
    private val zoneId by lazy {
        ZoneId.of("ECT", ZoneId.SHORT_IDS)
    }
    private lateinit var strategy: ClockStrategy

    private lateinit var cache: ClockCache

    val currentMillis: Long
        get() = strategy.current()

    val strategyOffset: Long
        get() = strategy.getOffset()

    val zone: ZoneId
        get() = strategy.getZone()

    /**
     * Uses the system default zone, not the strategy's zone or zoneId; today does the same.
     */
    val timeOfDay: LocalTime
        get() = LocalTime.now()

    val timeOfDayIn: LocalTime
        get() = LocalTime.now(zoneId)

    val today: LocalDate
        get() = LocalDate.now()

    val todayIn: LocalDate
        get() = LocalDate.now(zoneId)

    // Cached time advanced by the clock time elapsed since it was stored
    val cachedTime: Long
        get() {
            val cachedTime: Long? = cache.cachedTime
            val cachedUptime = cache.cachedUptime
            // E.g. 1000 stored at strategy time 500, now 800: returns 1000 + 800 - 500 = 1300;
            // without both values it returns plain strategy time.
            return if (cachedTime != null && cachedUptime != null) cachedTime + currentMillis - cachedUptime
            else currentMillis
        }

    fun nowIn(timeZone: ZoneId): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(currentMillis), timeZone)

    fun setClock(clockStrategy: ClockStrategy, clockCache: ClockCache) {
        this.strategy = clockStrategy
        this.cache = clockCache
    }

    fun setCachedTime(value: Long) {
        cache.cachedTime = value
        // Pairs the value with strategy time so cachedTime can add the time elapsed since.
        cache.cachedUptime = currentMillis
    }

    fun getNextMinuteOffset(): Long {
        val nextMinute = cachedTime + TimeUnit.MINUTES.toMillis(1)
        // E.g. cachedTime 1300, offset 100: 1300 + 60000 - 100 = 61200.
        return nextMinute - strategyOffset
    }
}
