/*
 * Converts between a BLIK configuration and a general checkout configuration, which carries it
 * under the "blik" key; reading it back may give null.
 */
package app.blik

import com.adyen.checkout.blik.BlikConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration

fun BlikConfiguration.toCheckoutConfiguration(): CheckoutConfiguration {
	// Kept in a local because inside the builder lambda `this` refers to the lambda's receiver.
	val configuration = this
	return CheckoutConfiguration(
		environment,
		clientKey,
		shopperLocale,
		amount,
		analyticsConfiguration
	) {
		b("blik", configuration)
		for (actionConfiguration in configuration.genericActionConfiguration.a()) {
			a(actionConfiguration)
		}
	}
}

fun CheckoutConfiguration.toBlikConfiguration(): BlikConfiguration? = f("blik")
