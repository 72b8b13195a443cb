/*
 * Contract for confirming Stripe payment or setup intents with a result callback, plus a provider
 * that may return no confirmer and a factory that builds one for an optional activity context.
 */
package app.payment.adyen

import app.core2.ActivityContext
import com.stripe.android.model.ConfirmStripeIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentResult

interface PaymentConfirmer {

    fun confirm(
        params: ConfirmStripeIntentParams,
        withCustomization: Boolean = true,
        onResult: (PaymentResult) -> Unit,
    )

    fun confirmWithPaymentMethod(
        clientSecret: String?,
        paymentMethodId: String?,
        withCustomization: Boolean = true,
        onResult: (PaymentResult) -> Unit,
    )

    interface PaymentConfirmerProvider {
        fun get(): PaymentConfirmer?
    }

    interface PaymentConfirmerFactory {
        fun create(view: ActivityContext?): PaymentConfirmer
    }
}
