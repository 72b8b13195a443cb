package giftcard

import com.adyen.checkout.components.core.CheckoutConfiguration
import configuration.GiftCardConfigurationExtractor
import components.CommonComponentParamsMapper
import components.ComponentSessionParams
import components.DropInOverrideParams
import java.util.Locale

/**
 * Maps the shared [CheckoutConfiguration] object to [GiftCardComponentParams].
 *
 * @param commonComponentParamsMapper The mapper that maps common parameters for all [Component]s.
 */
class GiftCardComponentParamsMapper(
    private val commonComponentParamsMapper: CommonComponentParamsMapper,
) {

    /**
     * Takes [checkoutConfiguration] and [deviceLocale] and maps it to [GiftCardComponentParams].
     *
     * @param checkoutConfiguration The configuration object containing all data to initialize the SDK.
     * @param deviceLocale The device's locale.
     * @return The [GiftCardComponentParams] for the [GiftCardComponent].
     */
    fun createParams(
        checkoutConfiguration: CheckoutConfiguration,
        deviceLocale: Locale,
        dropInOverrideParams: DropInOverrideParams?,
        componentSessionParams: ComponentSessionParams?,
    ): GiftCardComponentParams {
        // Common params are built first so the gift card params can delegate every shared
        // ComponentParams member to them.
        val commonComponentParams = commonComponentParamsMapper.create(
            checkoutConfiguration = checkoutConfiguration,
            deviceLocale = deviceLocale,
            dropInOverrideParams = dropInOverrideParams,
            componentSessionParams = componentSessionParams,
        ).commonComponentParams

        // Null when the checkout configuration holds no gift card configuration; each flag then
        // falls back to its default below.
        val giftCardConfiguration = GiftCardConfigurationExtractor.extract(checkoutConfiguration)
        val isSubmitButtonVisible = giftCardConfiguration?.a() ?: DEFAULT_SUBMIT_BUTTON_VISIBILITY
        val isPinRequired = giftCardConfiguration?.f() ?: DEFAULT_PIN_REQUIRED

        return GiftCardComponentParams(commonComponentParams, isSubmitButtonVisible, isPinRequired)
    }

    /**
     * Both defaults are true: without a gift card configuration the submit button is shown and a
     * PIN is required.
     */
    private companion object {
        private const val DEFAULT_SUBMIT_BUTTON_VISIBILITY = true
        private const val DEFAULT_PIN_REQUIRED = true
    }
}
