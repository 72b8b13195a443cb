/*
 * Holds the immutable state of a wallet screen: loading and processing flags, deposited and bonus
 * amounts, an optional currency, offer, payment method and dialog, plus derived values for the
 * total and the kind of payment.
 */
package app.wallet

import bike.donkey.core.android.model.Wallet
import checks.toBigDecimal
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import java.math.BigDecimal
import java.util.Currency

data class WalletUiModel(
    val isLoading: Boolean = true,
    val isProcessing: Boolean = false,
    val currency: Currency? = null,
    val deposited: BigDecimal = 0.toBigDecimal(),
    val bonus: BigDecimal = 0.toBigDecimal(),
    val isEmpty: Boolean = true,
    val isElmeLinEnabled: Boolean = false,
    val elmeLinOffer: Wallet.Offer? = null,
    val paymentMethod: PaymentMethod? = null,
    val dialog: WalletDialog? = null,
) {
    /**
     * Computed on each read; for example, 10.00 deposited and 2.50 bonus give 12.50, and the zero
     * defaults give 0.
     */
    val total: BigDecimal
        get() = deposited.add(bonus)

    val paymentKind: PaymentKind
        get() = when {
            // This check must come before the generic non-null branch, or wallet-typed methods
            // would be classed as CLASSIC; a null method gives UNSPECIFIED.
            paymentMethod?.type is PaymentType.Wallet -> PaymentKind.BANK_PAYMENT
            paymentMethod != null -> PaymentKind.CLASSIC
            else -> PaymentKind.UNSPECIFIED
        }

    enum class PaymentKind {
        UNSPECIFIED,
        CLASSIC,
        BANK_PAYMENT,
    }

    sealed interface WalletDialog {

        data class RefundFailed(
            val message: String?,
        ) : WalletDialog

        data object ConfirmRefund : WalletDialog

        data class PaymentAdded(
            val message: String?,
        ) : WalletDialog
    }
}
