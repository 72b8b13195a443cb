package app.payment

/**
 * Prints as Error(...), not ErrorDialog(...); the message may be null.
 */
data class ErrorDialog(val message: String?) : PaymentMethodsUiModel.Dialog2 {
    override fun toString(): String = "Error(message=$message)"
}
