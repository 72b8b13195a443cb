/*
 * Gson body sending the integer level under the JSON key battery_percentage.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class BatteryReportRequest(@SerializedName("battery_percentage") val level: Int)
