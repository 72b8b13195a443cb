/*
 * Converts between a general checkout configuration and an MB WAY one; the reverse copies
 * environment, client key, locale, amount and analytics settings into a new checkout
 * configuration.
 */
package app.payment.mbway

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.mbway.MBWayConfiguration

fun CheckoutConfiguration.asMBWayConfiguration(): MBWayConfiguration? {
    // A null result yields null, but a non-null result of another type throws.
    return f("mbway") as MBWayConfiguration?
}

fun MBWayConfiguration.toCheckoutConfiguration(): CheckoutConfiguration {
    return CheckoutConfiguration(
        environment = environment,
        clientKey = clientKey,
        shopperLocale = shopperLocale,
        amount = amount,
        analyticsConfiguration = analyticsConfiguration
    ) {
        b("mbway", this@toCheckoutConfiguration)
        this@toCheckoutConfiguration.d().a().forEach { configuration ->
            a(configuration)
        }
    }
}
