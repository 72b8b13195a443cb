/*
 * Holds the immutable state of the payment methods screen: loading and deletion flags, the method
 * list and current choice, plus an optional pending navigation and dialog. Dialog variants split
 * into Prompt and Outcome sub-interfaces, and navigation targets form the sealed Action.
 */
package app.payment

import events.Event
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * All fields have defaults, so PaymentMethodsUiModel() is an idle state. hasPaymentMethod is
 * stored apart from paymentMethods, so nothing here keeps the two in step.
 */
data class PaymentMethodsUiModel(
    val isLoading: Boolean = false,
    val isDeleting: Boolean = false,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val hasPaymentMethod: Boolean = false,
    val currentPaymentMethod: PaymentMethod? = null,
    val isDeleteAllowed: Boolean = false,
    val isDuringPurchase: Boolean = false,
    val navigateTo: Event<Action>? = null,
    val dialog: Dialog? = null,
    val error: String? = null,
    val cardVerificationMessage: String? = null,
    val newType: PaymentType? = null,
    val useGooglePay: Boolean = false,
    val needsRefresh: Boolean = false,
    val useCustomCardForm: Boolean = false,
) {

    /**
     * Not sealed, and PaymentMethodsError implements it in another file, so a when over Dialog
     * needs an else branch.
     */
    interface Dialog {
        data class InMembership(val paymentMethod: PaymentMethod) : Dialog

        /**
         * Prompt and Outcome are open sub-interfaces too, so an is Prompt check matches every
         * variant nested in it.
         */
        interface Prompt : Dialog {
            data class Inform(val icon: Int, val title: String, val message: String, val info: String? = null) :
                Prompt

            /**
             * These labels reuse the Outcome names, and only the fields tell them apart:
             * PromptFailure prints Failure, while Outcome.Failure(null) prints
             * Failure(message=null).
             */
            data class ConfirmMessage(val message: String) : Prompt {
                override fun toString(): String = "Confirm(message=$message)"
            }

            data class PromptSuccess(
                val paymentMethod: PaymentMethod,
                val message: String,
                val actionLabel: String
            ) : Prompt {
                override fun toString(): String =
                    "Success(newMethod=$paymentMethod, message=$message, actionLabel=$actionLabel)"
            }

            data object PromptFailure : Prompt {
                override fun toString(): String = "Failure"
            }
        }

        interface Outcome : Dialog {
            /**
             * Confirm and Success carry no data, while Failure keeps a nullable message.
             */
            data object Confirm : Outcome
            data object Success : Outcome
            data class Failure(val message: String?) : Outcome
        }
    }

    /**
     * Sealed, so a when over Action is exhaustive without else.
     */
    sealed class Action {
        /**
         * Back's type is optional, while ChangePayment requires one.
         */
        data class Back(val newType: PaymentType?) : Action()
        data class ChangePayment(val type: PaymentType, val duringCheckout: Boolean) : Action()
    }
}
