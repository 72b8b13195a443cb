/*
 * Holds a closed period as the raw start and end strings from JSON. The strings are parsed into
 * dates lazily, on first access.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.view.ext.parseDate

@JsonClass(generateAdapter = true)
data class ClosedHours(
	@Json(name = "start_date") val startDateRaw: String,
	@Json(name = "end_date") val endDateRaw: String
) : SupportHours() {

	/**
	 * Parsed once on first read and then cached. The raw string stays the value that is
	 * serialized.
	 */
	val startDate by lazy { startDateRaw.parseDate() }
	val endDate by lazy { endDateRaw.parseDate() }
}
