/*
 * A Deeplink subtype that carries a discount code for sign-up.
 */
package bike.donkey.model

data class DiscountSignUp(val discountCode: String): Deeplink()
