/*
 * Holds a payment item's id and display name; equality compares both.
 */
package app.payment.model

data class PaymentItem(val id: String, val name: String)
