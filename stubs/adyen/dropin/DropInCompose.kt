/*
 * Stand-in for Adyen Checkout 5.x drop-in-compose (not served here) and for the payment that
 * Adyen's Drop-in takes remotely. Launching answers at once, with the result code of
 * stubs.adyen.AdyenPaymentStandIn: "Refused" (unpaid), so the app's failure path runs.
 */
package com.adyen.checkout.dropin.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.app.ActivityOptionsCompat
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.DropInResultContract
import com.adyen.checkout.dropin.SessionDropInCallback
import com.adyen.checkout.dropin.SessionDropInResult
import com.adyen.checkout.dropin.SessionDropInResultContract
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.adyen.checkout.dropin.internal.ui.model.SessionDropInResultContractParams
import com.adyen.checkout.sessions.core.SessionPaymentResult
import stubs.adyen.AdyenPaymentStandIn

private class AnsweringLauncher<I, O>(
    private val resultContract: ActivityResultContract<I, O>,
    private val answer: (I) -> Unit,
) : ActivityResultLauncher<I>() {
    /**
     * Ignores options and starts no activity. The answer runs on the caller's thread before launch
     * returns, whereas Adyen's launcher delivers the result after Drop-in's screen closes.
     */
    override fun launch(input: I, options: ActivityOptionsCompat?) = answer(input)
    override fun unregister() = Unit
    override val contract: ActivityResultContract<I, *> get() = resultContract
}

@Composable
fun rememberLauncherForDropInResult(callback: DropInCallback): ActivityResultLauncher<DropInResultContractParams> =
    remember(callback) {
        AnsweringLauncher(DropInResultContract()) {
            callback.onDropInResult(DropInResult.Finished(AdyenPaymentStandIn.resultCode))
        }
    }

@Composable
fun rememberLauncherForDropInResult(callback: SessionDropInCallback): ActivityResultLauncher<SessionDropInResultContractParams> =
    remember(callback) {
        AnsweringLauncher(SessionDropInResultContract()) { params ->
            val session = params.checkoutSession.sessionSetupResponse
            callback.onDropInResult(
                SessionDropInResult.Finished(
                    SessionPaymentResult(session.id, null, session.sessionData, AdyenPaymentStandIn.resultCode)
                )
            )
        }
    }
