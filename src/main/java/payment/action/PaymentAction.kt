/*
 * Represents a payment request as either a one-time charge with currency and amount, or an on-file
 * request; both carry an optional scope id.
 */
package payment.action

import app.cash.paykit.core.models.sdk.CashAppPayCurrency

sealed class PaymentAction(scopeId: String?) {
    data class OneTimeAction(
        val currency: CashAppPayCurrency?,
        val amount: Int?,
        val scopeId: String?,
    ) : PaymentAction(scopeId)

    data class OnFileAction(
        val scopeId: String? = null,
        val accountReferenceId: String? = null,
    ) : PaymentAction(scopeId)
}
