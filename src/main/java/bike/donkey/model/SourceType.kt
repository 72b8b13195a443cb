/*
 * Maps entry strings to source kinds, each with a display string resource.
 */
package bike.donkey.model

import androidx.annotation.StringRes

enum class SourceType(val entry: String, @StringRes val resource: Int) {
    SUBSCRIPTION("Subscription", R.string.membership),
    DISCOUNT_CODE("Discount", R.string.discount),
    AWARD("Award", R.string.free_ride),
    DAY_DEAL("EvleRix", R.string.payment_day_deals_section);

    companion object {
        private val map = values().associateBy(SourceType::entry)

        /**
         * Null for a null or unknown entry; matching is exact and case-sensitive.
         */
        fun fromEntry(entry: String?) = map[entry]
    }
}
