/*
 * Holds a weekly opening window as raw day names plus hour and minute integers, every one
 * defaulted, and lazily derives java.time values from them on first read. Because conversion is
 * deferred, a day name that is not an exact constant such as MONDAY, or an hour outside 0..23 or
 * minute outside 0..59, throws only when the matching derived property is read.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.DayOfWeek
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class OpeningHours(
    @Json(name = "start_day") val startDayRaw: String = DEFAULT_START_DAY,

    @Json(name = "end_day") val endDayRaw: String = DEFAULT_END_DAY,

    @Json(name = "start_hour") val startHour: Int = 9,

    @Json(name = "start_minute") val startMinute: Int = 0,

    @Json(name = "end_hour") val endHour: Int = 17,

    @Json(name = "end_minute") val endMinute: Int = 0
) : SupportHours() {

    val startDay: DayOfWeek by lazy {
        DayOfWeek.valueOf(startDayRaw)
    }

    val endDay: DayOfWeek by lazy {
        DayOfWeek.valueOf(endDayRaw)
    }

    val startTime: LocalTime by lazy {
        LocalTime.of(startHour, startMinute)
    }

    val endTime: LocalTime by lazy {
        LocalTime.of(endHour, endMinute)
    }

    private companion object {
        val DEFAULT_START_DAY = "MONDAY"
        val DEFAULT_END_DAY = "SUNDAY"
    }
}
