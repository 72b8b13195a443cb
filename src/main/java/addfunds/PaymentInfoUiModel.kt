/*
 * Models the state of a wallet top-up screen. It holds the selected wallet type and offer, the
 * country choices, a loading flag, a pending navigation and an optional dialog. A default instance
 * starts loading, with nothing selected and no dialog. Navigation either requests an Adyen payment
 * for an offer and type, reports success, or goes back.
 */
package addfunds

import app.donkey.state.Country
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.networking.errors.TopUpFailedError
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import events.Event

data class PaymentInfoUiModel(
    val type: PaymentType.Wallet? = null,
    val offer: Wallet.Offer? = null,
    val title: String = "",
    val countries: List<Country> = emptyList(),
    val isLoading: Boolean = true,
    val preselectedCountry: Country? = null,
    val navigate: Event<PaymentInfoNavigation?> = Event(null),
    val dialog: TopUpState? = null,
) {
    sealed interface PaymentInfoNavigation {
        data class RequestAdyen(val offer: Wallet.Offer, val type: PaymentType.Wallet) : PaymentInfoNavigation
        data object Success : PaymentInfoNavigation
        data object Back : PaymentInfoNavigation
    }

    sealed interface TopUpState {
        data class VerifyingTopUp(val timeout: Long) : TopUpState
        /**
         * With no argument, the error defaults to a TopUpFailedError built from null.
         */
        data class TopUpError(val error: Throwable = TopUpFailedError(null)) : TopUpState {
            // Errors are compared by their class and message, not by identity
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TopUpError) return false
                return error.javaClass == other.error.javaClass && error.message == other.error.message
            }

            /**
             * The hash uses only the message, so errors that are equal by class and message always
             * hash alike. A null message hashes to 0.
             */
            override fun hashCode(): Int = error.message?.hashCode() ?: 0
        }
        data object TopUpVerificationTimeout : TopUpState
    }
}
