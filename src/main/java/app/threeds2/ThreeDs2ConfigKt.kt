/*
 * Looks up the 3DS2 configuration registered on a CheckoutConfiguration by class, and gives null
 * when the lookup finds none.
 */
package app.threeds2

import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.CheckoutConfiguration

fun CheckoutConfiguration.getThreeDs2Configuration(): Adyen3DS2Configuration? {
    return getConfiguration(Adyen3DS2Configuration::class.java)
}
