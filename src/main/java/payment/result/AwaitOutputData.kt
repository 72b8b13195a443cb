/*
 * Component output holding a validity flag and an optional payment method type.
 */
package payment.result

import com.adyen.checkout.components.core.internal.ui.model.ComponentOutputData

internal data class AwaitOutputData(
    override val isValid: Boolean,
    val paymentMethodType: String?,
) : ComponentOutputData
