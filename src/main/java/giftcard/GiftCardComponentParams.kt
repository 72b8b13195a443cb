package giftcard

import components.CommonComponentParams
import components.ComponentParams

/**
 * Data class that holds the parameters of the gift card component.
 *
 * @param commonComponentParams The [CommonComponentParams] object holding common params.
 * @param isSubmitButtonVisible Whether the submit button should be shown or not.
 * @param isPinRequired Whether the PIN field should be shown or not.
 */
data class GiftCardComponentParams(
    private val commonComponentParams: CommonComponentParams,
    val isSubmitButtonVisible: Boolean,
    val isPinRequired: Boolean,
) : ComponentParams by commonComponentParams
