package giftcard

import com.adyen.checkout.components.core.internal.ui.model.ComponentOutputData
import com.adyen.checkout.components.core.internal.ui.model.FieldState

/**
 * Output data.
 *
 * @param numberFieldState Holds the state of card number input field.
 * @param pinFieldState Holds the state of pin input field.
 */
data class GiftCardOutputData(
    val numberFieldState: FieldState<String>,
    val pinFieldState: FieldState<String>,
) : ComponentOutputData {
    /**
     * A data is valid when the [numberFieldState] and [pinFieldState] is valid.
     */
    override val isValid: Boolean
        get() = numberFieldState.validation.isValid() && pinFieldState.validation.isValid()
}
