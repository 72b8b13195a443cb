/*
 * Converts Adyen input details and issuers into PaymentItem lists, keeping only entries that have
 * both an id and a name.
 */
package app.payment.items

import app.payment.model.PaymentItem
import com.adyen.checkout.components.core.InputDetail
import com.adyen.checkout.components.core.Issuer
import com.adyen.checkout.components.core.Item

fun List<InputDetail>?.toPaymentItems(): List<PaymentItem> {
    // A null list gives an empty result, and a detail with null items contributes nothing.
    return this.orEmpty()
        .flatMap { it.items.orEmpty() }
        .mapNotNull { item -> item.toPaymentItem() }
}

fun List<Issuer>.toIssuerItems(): List<PaymentItem> {
    return mapNotNull {
        val (id, name, isDisabled) = it
        // Disabled issuers are dropped before the id and name are checked.
        if (isDisabled) return@mapNotNull null
        PaymentItem(id ?: return@mapNotNull null, name ?: return@mapNotNull null)
    }
}

private fun Item.toPaymentItem(): PaymentItem? {
    val (id, name) = this
    return PaymentItem(id ?: return null, name ?: return null)
}
