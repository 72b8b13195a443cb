/*
 * Links each source type to an entry string and a display string resource, and fromEntry looks a
 * type up by exact entry, returning null for a null or unknown entry.
 */
package bike.donkey.core.android.model

import androidx.annotation.StringRes
import bike.donkey.core.R

enum class SourceType(val entry: String, @StringRes val resource: Int) {
    SUBSCRIPTION("Subscription", R.string.membership),
    DISCOUNT_CODE("Discount", R.string.discount),
    AWARD("Award", R.string.free_ride),
    DAY_DEAL("EvleRix", R.string.payment_day_deals_section);

    companion object {
        private val map = values().associateBy(SourceType::entry)
        fun fromEntry(entry: String?) = map[entry]
    }
}
