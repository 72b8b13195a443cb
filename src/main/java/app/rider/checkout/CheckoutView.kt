package app.rider.checkout

/** The checkout step of the pay flow; it shows the payment state while the flow finishes. */
interface CheckoutView {
    fun showPaymentMethodSelected()

    fun showPaymentMethodPending()
}
