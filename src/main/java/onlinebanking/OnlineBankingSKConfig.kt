package onlinebanking

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.onlinebankingsk.OnlineBankingSKConfiguration

/**
 * Get the OnlineBankingSK configuration from the checkout configuration.
 */
fun CheckoutConfiguration.asOnlineBankingSKConfiguration(): OnlineBankingSKConfiguration? {
    // The nullable cast returns null for a null entry and throws ClassCastException for an entry
    // of another type.
    return this.getConfiguration<OnlineBankingSKConfiguration>("onlineBanking_SK")
}

/**
 * Get the checkout configuration from the OnlineBankingSK configuration.
 */
fun OnlineBankingSKConfiguration.toCheckoutConfiguration(): CheckoutConfiguration {
    // Stores itself under the same key string that asOnlineBankingSKConfiguration reads.
    return CheckoutConfiguration(
        environment,
        clientKey,
        shopperLocale,
        amount,
        analyticsConfiguration,
        {
            // Add the OnlineBankingSK configuration.
            addConfiguration("onlineBanking_SK", this@toCheckoutConfiguration)

            // Add every configuration it holds.
            this@toCheckoutConfiguration.genericActionConfiguration.getAllConfigurations().forEach {
                addActionConfiguration(it)
            }
        },
    )
}
