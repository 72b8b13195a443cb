/*
 * Tracked state carrying a discount code, with analytics tracking left on by default.
 */
package app.donkey.state

data class DiscountSignUp(
    val discountCode: String
) : TrackedState()
