/*
 * Time source Clock reads for current millis, zone and offset.
 */
package clock

import java.time.ZoneId

interface ClockStrategy {
    fun current(): Long
    fun getZone(): ZoneId
    fun getOffset(): Long
}
