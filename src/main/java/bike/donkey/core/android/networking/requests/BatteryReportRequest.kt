/*
 * Carries the battery level, sent in JSON as battery_percentage.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryReportRequest(@Json(name = "battery_percentage") val level: Int)
