/*
 * Declares the pay-by-bank component: a payment component that also provides views and a
 * lifecycle, and exposes issuer output, the issuer list, in-place input edits and explicit
 * submission.
 */
package paybybank

import issuer.DimensProvider
import ui.ComponentLifecycle
import ui.ComponentViewProvider
import componentstate.ComponentState
import app.paybybank.PayByBankInput
import app.paybybank.PayByBankOutputData
import kotlinx.coroutines.flow.Flow
import delegate.PaymentComponent

interface PayByBankComponentContract : PaymentComponent<ComponentState>, ComponentViewProvider, ComponentLifecycle {

    val outputFlow: Flow<PayByBankOutputData>

    fun updateState(update: (PayByBankInput) -> Unit)

    val issuerItems: List<DimensProvider>

    fun submit()
}
