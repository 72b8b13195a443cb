package app.callbacks

import com.adyen.checkout.dropin.DropInResult

/** Told the outcome of a payment flow started through WalletFlow.startPaymentFlow. */
fun interface PaymentCallback {
    fun onPaymentResult(result: DropInResult?)
}
