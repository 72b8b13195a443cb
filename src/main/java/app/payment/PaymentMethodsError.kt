/*
 * Error dialog with a nullable message, printed as Error(message=...) instead of the class name.
 */
package app.payment

data class PaymentMethodsError(val message: String?) : PaymentMethodsUiModel.Dialog {
    override fun toString(): String = "Error(message=$message)"
}
