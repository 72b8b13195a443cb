package payment.result

import component.ComponentOutputData

/**
 * isValid is stored independently of whether paymentMethodType is null.
 */
internal data class AwaitOutputData(
    val isValid: Boolean,
    val paymentMethodType: String?,
) : ComponentOutputData
