/*
 * Builds the user-facing opening-hours line for a schedule. A closing time with its day set picks
 * a pluralised, day-specific string; without a day it picks a plain closing-time string. A known
 * next opening time is appended after ". ". With no closing time the result is null.
 */
package app.donkey.state

import app.view.ext.formatTime
import bike.donkey.core.android.model.ScheduleInfo
import java.time.format.TextStyle
import java.util.Locale
import services.AppServices
import resources.StringResolver

/**
 * Closing time text, followed by the next opening time when one is known.
 */
fun ScheduleInfo.describeOpeningHours(strings: StringResolver = AppServices.stringResolver) =
    closingTime?.let { nearestClosingTimeInUserTimezone ->
        val str =
            if (nearestClosingTimeInUserTimezone.day != null) strings.plural(
                R.string.tuples_ends_in,
                nearestClosingTimeInUserTimezone.day?.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                formatTime(nearestClosingTimeInUserTimezone.value),
            )
            else strings.string(
                R.string.tuple_closing_time,
                formatTime(nearestClosingTimeInUserTimezone.value)
            )
        // If the resolver returns null for the closing part, the whole result is null and no
        // opening part is added.
        str?.let {
            nextOpeningTime?.let { nextOpeningTime ->
                strings.plural(
                    R.string.opening_in,
                    nextOpeningTime.day?.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                    formatTime(nextOpeningTime.value),
                )
            }?.let { str + ". " + it } ?: str
        }
    }
