/*
 * Supplies device clock values: system default zone, wall-clock millis as current, and
 * boot-relative elapsed realtime as the offset.
 */
package app.time

import android.os.SystemClock
import clock.ClockStrategy
import java.time.ZoneId

object SystemClockSource: ClockStrategy {

    override fun getZone(): ZoneId = ZoneId.systemDefault()

    override fun getOffset(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun current(): Long {
        return System.currentTimeMillis()
    }
}
