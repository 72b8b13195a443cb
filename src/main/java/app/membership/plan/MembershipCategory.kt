/*
 * Ties each membership benefit category to the string resources for its display name and
 * description. Categories can be looked up by their position in declaration order, so reordering
 * the entries changes which category a stored position resolves to.
 */
package app.membership.plan

import androidx.annotation.StringRes
import com.cyvizo.bike.android.R

enum class MembershipCategory(@StringRes val nameStringId: Int, @StringRes val descriptionStringId: Int) {
    BIKE(
        nameStringId = R.string.r_benefit_category_name_bike,
        descriptionStringId = R.string.r_benefit_category_description_bike
    ),
    MAINTENANCE(
        nameStringId = R.string.r_benefit_category_name_maintenance,
        descriptionStringId = R.string.r_benefit_category_description_maintenance
    ),
    WORLDWIDE(
        nameStringId = R.string.r_benefit_category_name_worldwide,
        descriptionStringId = R.string.r_benefit_category_description_worldwide
    ),
    THEFT_INSURANCE(
        nameStringId = R.string.r_benefit_category_name_theft_insurance,
        descriptionStringId = R.string.r_benefit_category_description_theft_insurance
    );

    companion object {
        /**
         * Builds a map from ordinal to entry on each call and looks the position up in it, so an
         * out-of-range position returns null instead of throwing: fromOrdinal(1) gives
         * MAINTENANCE, while fromOrdinal(4) or fromOrdinal(-1) gives null.
         */
        fun fromOrdinal(position: Int) =
            values().associateBy(MembershipCategory::ordinal)[position]
    }
}
