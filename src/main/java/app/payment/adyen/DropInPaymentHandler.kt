/*
 * Starts Adyen Drop-in for each WalletFlow entry point. Every start launches a coroutine on one
 * main-thread scope, fetches either a payment-method list or a Drop-in session from the
 * repository, and calls DropIn.startPayment only when that fetch succeeds. Starts that use a
 * method list take a DropInResultContractParams launcher and run AdyenDropInService. Starts that
 * use a session take a SessionDropInResultContractParams launcher and no service. close cancels
 * the scope, so fetches still pending are dropped and nothing starts afterwards.
 */
package app.payment.adyen

import analytics.AnalyticsTrackers
import android.content.Context
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.callbacks.PaymentCallback
import app.compose.screen.ActivityResult
import app.core2.ActivityContext
import app.network.result.CallResult
import app.rental4.AdyenPaymentRepository
import bike.donkey.core.android.model.Wallet
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.DropInResultContract
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import com.adyen.checkout.redirect.RedirectComponent
import com.cyvizo.bike.android.payment.AdyenDropInService
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import keys.ApiKeys
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The WalletFlow of Adyen Drop-in: card setup and card payment, and wallet top-ups with an offer.
 * Payment methods and sessions come from the backend through AdyenPaymentRepository; Drop-in
 * reports each outcome through the launcher the screen registered. A call that fails before
 * Drop-in starts launches nothing (the repository has tracked the error).
 */
class DropInPaymentHandler(
    private val context: Context,
    private val repository: AdyenPaymentRepository,
    private val tracking: AnalyticsTrackers,
    private val apiKeys: ApiKeys,
) : WalletFlow, Closeable {

    /**
     * SupervisorJob keeps one failed start from cancelling the others, and Main.immediate skips
     * the redispatch when the call is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Computed on each read, so every session request gets the current value.
     */
    private val returnUrl: String get() = RedirectComponent.getReturnUrl(context)

    private val userAgent: String get() = WebSettings.getDefaultUserAgent(context)

    // The offer rides along to AdyenDropInService, which reads it back under "offer".
    private fun configuration(offer: Wallet.Offer? = null): DropInConfiguration =
        DropInConfiguration.Builder(context, Environment.TEST, apiKeys.cipher.decrypt(apiKeys.secrets.adyenClientKeyBytes))
            .apply { if (offer != null) setAdditionalDataForDropInService(bundleOf("offer" to offer)) }
            .build()

    override fun startPaymentFlow(
        activity: AppCompatActivity,
        callback: PaymentCallback,
        view: ActivityContext,
        activityResults: Flow<ActivityResult>,
    ) {
        // The launcher is registered on the activity's registry, so it can be made after onStart.
        lateinit var launcher: ActivityResultLauncher<DropInResultContractParams>
        // The callback unregisters the launcher before passing the result on, so each registration
        // delivers one result and the key is free for the next start.
        launcher = activity.activityResultRegistry.register("drop_in_payment", DropInResultContract()) { result ->
            launcher.unregister()
            callback.onPaymentResult(result)
        }
        // Registration happens before the fetch, so the launcher is ready whenever Drop-in is
        // started.
        startCardSetup(launcher, view)
    }

    override fun startCardSetup(launcher: ActivityResultLauncher<DropInResultContractParams>, view: ActivityContext) {
        scope.launch {
            // Anything other than CallResult.Success ends the coroutine quietly, and the screen
            // gets no result.
            val methods = repository.fetchPaymentMethods() as? CallResult.Success ?: return@launch
            DropIn.startPayment(context, launcher, PaymentMethodsApiResponse(paymentMethods = methods.data), configuration(), AdyenDropInService::class.java)
        }
    }

    override fun startCardPayment(launcher: ActivityResultLauncher<SessionDropInResultContractParams>, view: ActivityContext) {
        scope.launch {
            // One configuration instance goes to both the session request and Drop-in.
            val configuration = configuration()
            // prepareDropInSession answers with a Kotlin Result, and a failure becomes null and
            // ends the start.
            val session = repository.prepareDropInSession(returnUrl, configuration, useGooglePay = false).getOrNull() ?: return@launch
            DropIn.startPayment(context, launcher, session, configuration)
        }
    }

    override fun payWithOffer(
        launcher: ActivityResultLauncher<SessionDropInResultContractParams>,
        offer: Wallet.Offer,
        type: PaymentType.Wallet,
    ) {
        scope.launch {
            val configuration = configuration(offer)
            // The offer goes into the session request and into the configuration as well.
            val session = repository.startDropInSession(type, returnUrl, userAgent, offer, configuration) as? CallResult.Success ?: return@launch
            DropIn.startPayment(context, launcher, session.data, configuration)
        }
    }

    override fun payWithWalletOffer(
        launcher: ActivityResultLauncher<DropInResultContractParams>,
        offer: Wallet.Offer,
        type: PaymentType.Wallet,
    ) {
        scope.launch {
            // Methods are fetched for the wallet type, and the offer travels only in the
            // configuration bundle that AdyenDropInService reads.
            val methods = repository.fetchPaymentMethodsForWallet(null, type) as? CallResult.Success ?: return@launch
            DropIn.startPayment(context, launcher, PaymentMethodsApiResponse(paymentMethods = methods.data), configuration(offer), AdyenDropInService::class.java)
        }
    }

    override fun close() {
        // Cancelling the scope also cancels its SupervisorJob, so coroutines launched here later
        // never run.
        scope.cancel()
    }
}
