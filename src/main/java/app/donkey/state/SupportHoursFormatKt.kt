/*
 * Turns a list of support-hours entries into display text, one line per entry. Each of the three
 * kinds has its own formatter. Closures and special openings choose a single-date string or a
 * date-range string, depending on whether the start and end dates are equal. Regular hours always
 * show a day range with start and end times.
 */
package app.donkey.state

import app.view.ext.formatDate
import app.view.ext.formatDay
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.formatTime
import bike.donkey.core.android.model.ClosedHours
import bike.donkey.core.android.model.OpeningHours
import bike.donkey.core.android.model.OpeningHoursSpecial
import bike.donkey.core.android.model.SupportHours
import checks.orFalse

fun List<SupportHours>.formatSupportHours(html: Boolean = false) = buildString {
    this@formatSupportHours.forEach { hour ->
        val str = when (hour) {
            is ClosedHours -> hour.formatClosedHours()
            is OpeningHours -> hour.formatOpeningHours()
            is OpeningHoursSpecial -> hour.formatSpecialHours()
        }
        // With html set, each entry ends in "<br/>" followed by a newline; otherwise it ends in
        // just the newline, including after the last entry.
        append(str + (if (html) "<br/>" else ""))
        append('\n')
    }
}


fun ClosedHours.formatClosedHours(): String {
    // A null start date counts as unequal, so it falls to the range form.
    return if (startDate?.isEqual(endDate).orFalse()) {
        R.string.tuple_closed_on.formatStr(formatDate(startDate))
    } else {
        R.string.tuple_closure_period.formatStrings(formatDate(startDate), formatDate(endDate))
    }
}

fun OpeningHours.formatOpeningHours(): String = R.string.tuple_regular_open_period.formatStrings(
    startDay.formatDay(),
    endDay.formatDay(),
    formatTime(startTime),
    formatTime(endTime)
)

fun OpeningHoursSpecial.formatSpecialHours(): String {
    return if (startDate?.isEqual(endDate).orFalse()) {
        R.string.tuple_open_at_on.formatStrings(formatTime(startTime), formatTime(endTime), formatDate(startDate))
    } else {
        R.string.tuple_open_at_from_to.formatStrings(
            formatTime(startTime),
            formatTime(endTime),
            formatDate(startDate),
            formatDate(endDate)
        )
    }
}
