package app.payment

import events.Event
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * Every field has a default, so PaymentMethodsUiModel() is the idle, empty state.
 */
data class PaymentMethodsUiModel(
    val isLoading: Boolean = false,
    val isProcessing: Boolean = false,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val hasPaymentMethod: Boolean = false,
    val currentPaymentMethod: PaymentMethod? = null,
    val isDeleteAllowed: Boolean = false,
    val isDuringPurchase: Boolean = false,
    val navigate: Event<Action2>? = null,
    val dialog: Dialog2? = null,
    val error: String? = null,
    val cardVerificationMessage: String? = null,
    val newType: PaymentType? = null,
    val useGooglePay: Boolean = false,
) {

    /**
     * Not sealed, and ErrorDialog implements it in another file, so a when over Dialog2 needs an
     * else branch.
     */
    interface Dialog2 {
        /**
         * Inform is a Prompt, so any check for Prompt also matches it.
         */
        data class Inform(val imageRes: Int, val title: String, val message: String) :
            Prompt

        data class InMembership(val paymentMethod: PaymentMethod) : Dialog2

        interface Prompt : Dialog2 {
            data class ConfirmMessage(val message: String) : Prompt {
                override fun toString(): String = "Confirm(message=$message)"
            }

            data class PromptSuccess(
                val newMethod: PaymentMethod,
                val message: String,
                val actionLabel: String
            ) : Prompt {
                /**
                 * Logs print this as Success(...), which reads like Outcome.Success.
                 */
                override fun toString(): String =
                    "Success(newMethod=$newMethod, message=$message, actionLabel=$actionLabel)"
            }

            /**
             * Prints Failure, while Outcome.Failure prints Failure(message=...).
             */
            data object PromptFailure : Prompt {
                override fun toString(): String = "Failure"
            }
        }

        interface Outcome : Dialog2 {
            data object Confirm : Outcome
            data object Success : Outcome
            data class Failure(val message: String?) : Outcome
        }
    }

    /**
     * Sealed, so a when over Action2 is exhaustive without else.
     */
    sealed class Action2 {
        data class Back(val newType: PaymentType?) : Action2()
        data class ChangePayment(val type: PaymentType, val duringCheckout: Boolean) : Action2()
    }
}
