/*
 * Passes each request code and extras pair straight to the view model's onPaymentResult.
 */
package app.payment

import app.extras.Extras

class ExtrasForwarder(private val viewModel: PaymentMethodsViewModel) : (Int, Extras) -> Unit {
    override fun invoke(requestCode: Int, extras: Extras) {
        viewModel.onPaymentResult(requestCode, extras)
    }
}
