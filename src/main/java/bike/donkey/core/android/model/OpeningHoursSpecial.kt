/*
 * Holds a one-off opening window as two required date strings plus hour and minute integers
 * defaulting to 9:00 to 17:00, and lazily derives java.time values. The !! makes reading startDate
 * or endDate throw NullPointerException whenever parseDate returns null for the raw text.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.view.ext.parseDate
import java.time.LocalDate
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class OpeningHoursSpecial(
    @Json(name = "start_date") val startDateRaw: String,

    @Json(name = "end_date") val endDateRaw: String,

    @Json(name = "start_hour") val startHour: Int = 9,

    @Json(name = "start_minute") val startMinute: Int = 0,

    @Json(name = "end_hour") val endHour: Int = 17,

    @Json(name = "end_minute") val endMinute: Int = 0
) : SupportHours() {

    val startDate: LocalDate by lazy {
        startDateRaw.parseDate()!!
    }

    val endDate: LocalDate by lazy {
        endDateRaw.parseDate()!!
    }

    val startTime: LocalTime by lazy {
        LocalTime.of(startHour, startMinute)
    }

    val endTime: LocalTime by lazy {
        LocalTime.of(endHour, endMinute)
    }
}
