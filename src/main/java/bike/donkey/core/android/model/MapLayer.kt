/*
 * Lists the map layers a user can pick, each with a stored string key, an icon and string
 * resources for its name and up to three digit labels. The companion turns a stored key back into
 * a layer.
 */
package bike.donkey.core.android.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bike.donkey.core.R

/**
 * The secondary and tertiary digit labels are nullable, and BATTERIES leaves both null, so any
 * code that reads them must handle a missing label.
 */
enum class MapLayer(
    val entry: String,
    @DrawableRes val iconResId: Int,
    @StringRes val nameResId: Int,
    @StringRes val primaryDigit: Int,
    @StringRes val secondaryDigit: Int?,
    @StringRes val tertiaryDigit: Int?
) {
    CLASSIC(
        "classic",
        R.drawable.donkey_logo_img,
        R.string.overview_classic_name,
        R.string.overview_classic_primary_digit,
        R.string.overview_classic_secondary_digit,
        R.string.overview_classic_tertiary_digit
    ),
    TICKETS(
        "tickets",
        R.drawable.ticket_icn,
        R.string.overview_tickets_name,
        R.string.overview_tickets_primary_digit,
        R.string.overview_tickets_secondary_digit,
        R.string.overview_tickets_tertiary_digit
    ),
    HUBS(
        "hubs",
        R.drawable.hub_icn,
        R.string.overview_hubs_name,
        R.string.overview_hubs_primary_digit,
        R.string.overview_hubs_secondary_digit,
        R.string.overview_hubs_tertiary_digit
    ),
    BATTERIES(
        "batteries",
        R.drawable.battery_alert_icn,
        R.string.overview_batteries_name,
        R.string.overview_batteries_primary_digit,
        null,
        null
    ),
    FLEET(
        "fleet",
        R.drawable.bike_icn,
        R.string.overview_fleet_name,
        R.string.overview_fleet_primary_digit,
        R.string.overview_fleet_secondary_digit,
        R.string.overview_fleet_tertiary_digit
    );

    companion object {
        private val map = entries.associateBy(MapLayer::entry)
        val DEFAULT = HUBS
        /**
         * Matching is exact and case-sensitive: "hubs" gives HUBS, but "Hubs", "" or any unknown
         * key also falls back to DEFAULT, so this never returns null.
         */
        fun fromEntry(entry: String) = map[entry] ?: DEFAULT
    }
}
