/*
 * Modes with their display resources, chosen from a string entry; null or unknown entries map to
 * SHEPHERD.
 */
package bike.donkey.model

import bike.donkey.R

/**
 * The digit fields hold string resource ids, not numbers; secondary and tertiary are nullable
 * because BATTERY_SWAPPER has only a primary.
 */
enum class ShepherdMode(
    val entry: String,
    val iconResId: Int,
    val nameResId: Int,
    val primaryDigit: Int,
    val secondaryDigit: Int?,
    val tertiaryDigit: Int?
) {
    SHEPHERD("shepherd", R.drawable.ticket_icn, R.string.mode_shepherd_name,  R.string.mode_shepherd_primary_digit, R.string.mode_shepherd_secondary_digit, R.string.mode_shepherd_tertiary_digit),
    BATTERY_SWAPPER("battery_swapper", R.drawable.battery_alert_icn, R.string.mode_swapper_name, R.string.mode_swapper_primary_digit, null, null),
    REBALANCER("rebalancer", R.drawable.infinity_icn, R.string.mode_rebalancer_name, R.string.mode_rebalancer_primary_digit, R.string.mode_rebalancer_secondary_digit, R.string.mode_rebalancer_tertiary_digit);

    companion object {

        private val map = values().associateBy(ShepherdMode::entry)
        val DEFAULT = SHEPHERD
        fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
    }
}
