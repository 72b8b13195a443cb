package app.payment2

/**
 * One rental of a payment's detail; names, durations and amounts hold one line per price item.
 */
data class RentalPaymentItem(
    val vehicleName: String,
    val state: String,
    val priceNames: String,
    val durations: String,
    val amounts: String
)
