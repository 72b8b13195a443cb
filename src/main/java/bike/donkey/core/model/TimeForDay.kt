package bike.donkey.core.model

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class TimeForDay constructor(
    val value: LocalTime,
    val day: DayOfWeek?
) {
    /**
     * Convert the time from one time zone to another.
     *
     * @param source The source time zone
     * @param target The target time zone
     *
     * @return The converted time with day of the week in the target time zone
     */
    fun withZone(source: ZoneId, target: ZoneId): TimeForDay {
        return if (source != target) {
            // A null day is anchored to today's date, so any shift across midnight is measured
            // from today.
            val now = LocalDate.now(source)
            val adjustedNow = LocalDateTime.of(
                if (day != null) now.with(day) else now,
                value
            ).atZone(source).withZoneSameInstant(target)

            val time = adjustedNow.toLocalTime()
            val month = adjustedNow.dayOfWeek
            TimeForDay(
                time, if (day == null && (now.dayOfWeek == month)) null else month
            )
        } else {
            // The same zone needs no conversion, so this instance is returned unchanged.
            this
        }
    }
}
