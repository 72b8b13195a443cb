/*
 * Immutable state for the add-funds screen: the offers and the selected one, the currency, the
 * projected total, the minimum amount, the loading and verifying flags, the chosen payment method,
 * an optional dialog and a navigation target wrapped in Event, which starts as Event(null). The
 * nested sealed interfaces list every navigation target and dialog this model can carry, so a when
 * over them can be exhaustive.
 */
package com.cyvizo.bike.android.screens.addfunds

import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.networking.errors.TopUpFailedError
import checks.toBigDecimal
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import java.math.BigDecimal
import java.util.Currency
import events.Event

data class AddFundsUiModel(
    val totalAfterTopUp: BigDecimal? = null,
    val offers: List<Wallet.Offer> = emptyList(),
    val currency: Currency? = null,
    val isLoading: Boolean = true,
    val selectedOffer: Wallet.Offer? = null,
    val isVerifying: Boolean = false,

    val navigate: Event<AddFundsNavigation?> = Event(null),

    val dialog: AddFundsDialog? = null,
    val minimumAmount: BigDecimal = 0.toBigDecimal(),

    val paymentMethod: PaymentMethod? = null,
) {

    /**
     * Targets that carry an offer pair the chosen Wallet.Offer with a wallet payment type, while
     * AuthorizeNavigation carries only a redirect URL.
     */
    sealed interface AddFundsNavigation {
        data object BackNavigation : AddFundsNavigation
        data object OpenPaymentMethodsNavigation : AddFundsNavigation
        data class OpenPaymentInfoNavigation(val offer: Wallet.Offer, val type: PaymentType.Wallet) : AddFundsNavigation
        data class RequestAdyenNavigation(val offer: Wallet.Offer, val type: PaymentType.Wallet) : AddFundsNavigation
        data object SuccessNavigation : AddFundsNavigation
        data class AuthorizeNavigation(val redirectUrl: String) : AddFundsNavigation
    }

    sealed interface AddFundsDialog {
        /**
         * Throwable keeps identity equality, so without these overrides two dialogs for the same
         * failure, built from separate exception instances, would compare unequal.
         */
        data class FetchErrorDialog(
            val error: Throwable = TopUpFailedError(null)
        ) : AddFundsDialog {
            // Errors are equal when they share type and message.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FetchErrorDialog) return false
                return error.javaClass == other.error.javaClass && error.message == other.error.message
            }

            /**
             * Hashes only the message, which stays consistent with equals because equal dialogs
             * share a message; a null message hashes to 0.
             */
            override fun hashCode(): Int = error.message?.hashCode() ?: 0
        }
        /**
         * Overrides equality the same way as FetchErrorDialog, for the same reason.
         */
        data class TopUpErrorDialog(
            val error: Throwable = TopUpFailedError(null)
        ) : AddFundsDialog {
            // Errors are equal when they share type and message.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TopUpErrorDialog) return false
                return error.javaClass == other.error.javaClass && error.message == other.error.message
            }

            override fun hashCode(): Int = error.message?.hashCode() ?: 0
        }
        data class CurrencyNotSupportedDialog(
            val currencyCode: String
        ) : AddFundsDialog
        data object ConfirmTopUpDialog : AddFundsDialog
        data object ElmeLinDialog : AddFundsDialog
        data class VerifyingTopUpDialog(
            val timeout: Long
        ) : AddFundsDialog
        data object PaymentMethodRequiredDialog : AddFundsDialog
        data object TopUpVerificationTimeoutDialog : AddFundsDialog
    }
}
