package app.format

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Date
import app.view.ext.formatIsoMillis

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

    companion object {
        /** A server timestamp (ISO 8601 with an offset or Z); null when it cannot be read. */
        fun parse(value: String): Date? = runCatching { Date.from(OffsetDateTime.parse(value).toInstant()) }.getOrNull()

        fun fromMillis(millis: Long) = Date(millis)

        fun toDate(millis: Long) = Date(millis)

        /** The ISO-8601 UTC text with milliseconds that requests carry. */
        fun format(date: Date): String = date.formatIsoMillis()

        /** No date reads as the epoch, as a missing stored time does. */
        fun orDefault(date: Date?) = date ?: Date(0)

        fun toCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

        /** The time of day in the app's date-time formatter. */
        fun formatTime(date: Date): String = duration.format.FormatterRegistry.dateTime.formatTime(date)
    }
}
