/*
 * Contract for Adyen drop-in wallet flows: starting a payment flow fed by activity results,
 * setting up or paying by card, and paying with a wallet offer through either session-based or
 * plain drop-in launchers. It is Closeable, so holders must close it when done. The nested enum
 * maps status strings to values.
 */
package app.payment.adyen

import androidx.appcompat.app.AppCompatActivity
import app.callbacks.PaymentCallback
import app.compose.screen.ActivityResult
import app.core2.ActivityContext
import androidx.activity.result.ActivityResultLauncher as ActivityLauncher
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams as PaymentRequest
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams as WalletRequest
import bike.donkey.core.android.model.Wallet
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.coroutines.flow.Flow
import java.io.Closeable

interface WalletFlow : Closeable {

    fun startPaymentFlow(
        activity: AppCompatActivity,
        callback: PaymentCallback,
        view: ActivityContext,
        activityResults: Flow<ActivityResult>,
    )

    fun startCardSetup(launcher: ActivityLauncher<PaymentRequest>, view: ActivityContext)

    fun startCardPayment(launcher: ActivityLauncher<WalletRequest>, view: ActivityContext)

    fun payWithOffer(
        launcher: ActivityLauncher<WalletRequest>,
        offer: Wallet.Offer,
        type: PaymentType.Wallet,
    )

    fun payWithWalletOffer(
        launcher: ActivityLauncher<PaymentRequest>,
        offer: Wallet.Offer,
        type: PaymentType.Wallet,
    )

    companion object {
        fun fromValue(value: String?): PaymentStatus? {
            // Compares each key ignoring case, so "AUTHORISED" maps to Authorized; null or unknown
            // strings give null.
            return PaymentStatus.values().find { it.key.equals(value, ignoreCase = true) }
        }
    }

    enum class PaymentStatus(val key: String) {
        /**
         * The key is spelled differently from the constant name, and fromValue matches on the key
         * only.
         */
        Authorized("Authorised"),
        Cancelled("Cancelled"),
        Pending("Pending"),
        Received("Received"),
        Refused("Refused"),
        Error("Error");
    }
}
