/*
 * Holds a gift card number and PIN as mutable strings that start empty.
 */
package giftcard

data class GiftCardInputData(
    var cardNumber: String = "",
    var pin: String = "",
)
