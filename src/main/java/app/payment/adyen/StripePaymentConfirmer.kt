/*
 * Confirms Stripe payment and setup intents through a PaymentLauncher bound to the activity or
 * fragment it was created for. confirm registers one result callback, records the payment method
 * id for payment intents and hands the params to the launcher; when the launcher reports back,
 * onResult tells the payment repository which method was selected and dispatches the result to the
 * registered callback once. A provider holds a confirmer attached to a RiderActivity, and a
 * factory builds one per view.
 */
package app.payment.adyen

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.core2.ActivityContext
import app.core2.BaseActivity
import app.core2.BaseFragment
import app.dialogs2.ThreeDsUiConfig
import app.rental4.PaymentRepository
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmStripeIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult

class StripePaymentConfirmer(
    private val view: ActivityContext?,
    private val context: Context,
    private val stripe: PaymentRepository,
) : PaymentConfirmer {

    /**
     * Created during construction, so the view must already be an activity or fragment; for any
     * other view, including null, the launcher is null, confirm does nothing and the registered
     * callback is never invoked.
     */
    private val launcher = createLauncher()
    private val resultCallback = ResultCallbackHolder()

    private var pendingPaymentMethodId: String? = null

    private fun createLauncher(): PaymentLauncher? {
        val config = PaymentConfiguration.getInstance(context)
        return when (view) {
            is BaseActivity<*> -> PaymentLauncher.create(
                view as ComponentActivity,
                config.publishableKey,
                config.stripeAccountId,
                ::onResult
            )

            is BaseFragment<*> -> PaymentLauncher.create(
                view as Fragment,
                config.publishableKey,
                config.stripeAccountId,
                ::onResult
            )

            else -> null
        }
    }

    private fun onResult(paymentResult: PaymentResult) {
        stripe.onPaymentMethodSelected(
            paymentMethodId = if (paymentResult is PaymentResult.Completed) pendingPaymentMethodId else null
        )
        // Cleared so a later setup-intent confirmation, which records no id, does not report a
        // stale one.
        pendingPaymentMethodId = null

        resultCallback.dispatch(paymentResult)
    }

    override fun confirmWithPaymentMethod(
        clientSecret: String?,
        paymentMethodId: String?,
        withCustomization: Boolean,
        onResult: (PaymentResult) -> Unit,
    ) {
        confirm(
            ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId = paymentMethodId ?: "",
                clientSecret = clientSecret ?: ""
            ),
            withCustomization,
            onResult
        )
    }

    override fun confirm(
        params: ConfirmStripeIntentParams,
        withCustomization: Boolean,
        onResult: (PaymentResult) -> Unit,
    ) {
        if (withCustomization) {
            ThreeDsUiConfig(context)
        }
        // Registering replaces any callback still waiting, so with overlapping confirmations only
        // the latest caller receives a result.
        resultCallback.register(onResult)

        when (params) {
            is ConfirmSetupIntentParams -> launcher?.confirm(params)
            is ConfirmPaymentIntentParams -> {
                // Recorded before launching so onResult can report it once the launcher completes.
                this.pendingPaymentMethodId = params.paymentMethodId
                launcher?.confirm(params)
            }
        }
    }

    class StripePaymentConfirmerProvider(
        private val stripe: PaymentRepository,
    ) : PaymentConfirmer.PaymentConfirmerProvider {

        /**
         * Null until attach is called; each attach replaces it with a confirmer bound to the new
         * activity.
         */
        private var confirmer: PaymentConfirmer? = null

        fun attach(activity: RiderActivity) {
            confirmer = StripePaymentConfirmer(activity, activity.applicationContext, stripe)
        }

        override fun get(): PaymentConfirmer? = confirmer
    }

    class StripePaymentConfirmerFactory(
        private val context: Context,
        private val stripe: PaymentRepository,
    ) : PaymentConfirmer.PaymentConfirmerFactory {

        override fun create(view: ActivityContext?): PaymentConfirmer {
            return StripePaymentConfirmer(view, context, stripe)
        }
    }

    private class ResultCallbackHolder {

        private var pendingCallback: ((PaymentResult) -> Unit)? = null

        fun dispatch(result: PaymentResult) {
            // Cleared before invoking, so each callback runs at most once and a callback that
            // registers a new one does not lose it.
            pendingCallback?.let { callback ->
                pendingCallback = null
                callback.invoke(result)
            }
        }

        fun register(call: (PaymentResult) -> Unit) {
            pendingCallback = call
        }
    }
}
