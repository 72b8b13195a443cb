/*
 * Immutable payment breakdown; all amounts are strings, and nullable pair-typed lines may be
 * absent.
 */
package app.payment2

/**
 * Nothing here computes total from subtotal and the other lines.
 */
data class PaymentDetailItem(
    val rentalPaymentItems: List<RentalPaymentItem>,
    val subtotal: String,
    val discount: Pair<String, String>?,
    val theftInsurance: Pair<String, String>?,
    val reservation: Pair<String, String>?,
    val refundPrice: String?,
    val penalties: Pair<String, String>?,
    val total: String
)
