/*
 * Describes one row for RentalDetailAdapter. Setting clickAction makes the row clickable, adds the
 * badge, and allows selectorText to appear as its caption.
 */
package app.ridehistory.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class RentalDetailItem(
        @DrawableRes val iconRes: Int,
        val primaryText: String,
        @ColorRes val iconTintColorRes: Int = 2131099700,
        @ColorRes val primaryTextColorRes: Int = 2131099724,
        val secondaryText: String? = null,
        val clickAction: (() -> Unit)? = null,
        val selectorText: String? = null
)
