package bike.donkey.core.android.model

import com.cyvizo.bike.android.R

/**
 * The checkout's membership sentence for one vehicle type (its argument is the time allowance):
 * custom pricing first, then a limited allowance, then the plain free-time wording.
 */
fun VehicleType.getMembershipLegalStringRes(hasCustomPricing: Boolean, isLimited: Boolean): Int = when {
    hasCustomPricing -> R.string.payment_confirmation_membership_custom_pricing_description
    isLimited -> R.string.payment_confirmation_membership_limited_description
    else -> R.string.payment_confirmation_membership_free_time_description
}

/** Plural "%d free rides left" for the checkout's membership row. */
val VehicleType.freeRidesLeftStringId: Int
    get() = R.plurals.payment_confirmation_free_rides_left

/** "%s free time left" for the checkout's membership row. */
val VehicleType.freeTimeLeftStringId: Int
    get() = R.string.payment_confirmation_free_time_left
