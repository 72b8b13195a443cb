/*
 * Describes one rental tab for BookingDetailView.showTabs: the rental's id, its label, an icon
 * drawable and a color resource.
 */
package app.ridehistory.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class RentalTabItem(
        val rentalId: Int,
        val text: String,
        @DrawableRes val iconRes: Int,
        @ColorRes val colorRes: Int,
)
