/*
 * Immutable screen state, where only isLoading must be given and every other field defaults to
 * false, empty or null.
 */
package app.elmelin

import bike.donkey.core.android.model.Wallet
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod

data class ElmeLinUiModel(
    val isLoading: Boolean,
    val isProcessing: Boolean = false,
    val isElmeLinEnabled: Boolean = false,
    val offers: List<Wallet.Offer> = emptyList(),
    val selectedOffer: Wallet.Offer? = null,
    val paymentMethod: PaymentMethod? = null,
    val dialog: ElmeLinDialog? = null
) {
    /**
     * The model holds a single nullable dialog, so at most one shows at a time and null means
     * none.
     */
    sealed interface ElmeLinDialog {
        data class ElmeLinFailed(val message: String) : ElmeLinDialog

        data object TurnOffConfirmation: ElmeLinDialog
    }
}
