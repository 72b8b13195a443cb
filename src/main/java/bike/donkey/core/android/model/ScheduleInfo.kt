/*
 * Holds an optional closing time and next opening time, and both default to null.
 */
package bike.donkey.core.android.model

import bike.donkey.core.model.TimeForDay

data class ScheduleInfo(
    val closingTime: TimeForDay? = null,
    val nextOpeningTime: TimeForDay? = null,
)
