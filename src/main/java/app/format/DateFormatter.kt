package app.format

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date

interface DateFormatter {
    // date & time formats
    fun formatDate(date: Date, withYear: Boolean = true, withDay: Boolean = true): String
    fun formatDayOfWeek(dayOfWeek: DayOfWeek): String
    fun formatTime(date: Date): String
    /**
     * Unlike formatDate, this and formatLocalDate declare no defaults, so callers must pass
     * withYear.
     */
    fun formatDateTime(date: Date, withYear: Boolean): String

    fun formatLocalDate(date: LocalDate, withYear: Boolean, withDay: Boolean): String
    fun formatLocalTime(time: LocalTime): String
}
