/*
 * Converts between a standalone iDEAL configuration and a combined checkout configuration, storing
 * and reading the iDEAL entry under the same "ideal" key.
 */
package app.checkout.ideal

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.ideal.IdealConfiguration

/**
 * Returns null when no configuration was added under the "ideal" key.
 */
val CheckoutConfiguration.idealConfiguration: IdealConfiguration?
    get() = this.getConfiguration<IdealConfiguration>("ideal")

fun IdealConfiguration.toCheckoutConfiguration(): CheckoutConfiguration {
    return CheckoutConfiguration(
        environment,
        clientKey,
        shopperLocale,
        amount,
        analyticsConfiguration
    ) {
        this.addConfiguration("ideal", this@toCheckoutConfiguration)
        // Carries every action configuration held by the iDEAL configuration over onto the new
        // checkout configuration.
        this@toCheckoutConfiguration.genericActionConfiguration.getAllConfigurations().forEach { commonConfiguration ->
            this.addActionConfiguration(commonConfiguration)
        }
    }
}
