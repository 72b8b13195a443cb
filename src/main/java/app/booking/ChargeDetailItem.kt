/*
 * Holds one charge row ready for display, with every amount already a formatted string and the
 * optional ones nullable.
 */
package app.booking

data class ChargeDetailItem(
    val imgRes: Int,
    val paymentName: String,
    val paymentDate:String,
    val backgroundRes: Int?,
    val reservedAmount: String?,
    val chargedAmount: String?,
    val releasedAmount: String?,
    val refundedAmount: String?,
    val subtotalAmount: String,
    val errorMessage: String?
)
