/*
 * Decrypts the Stripe publishable key once at construction, then uses it to build a Stripe client
 * or to initialise the global PaymentConfiguration.
 */
package app.di2

import android.content.Context
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import keys.ApiKeys

class StripeConfig(
    private val context: Context,
    apiKeys: ApiKeys
) {
    private val publishableKey = apiKeys.cipher.decrypt(apiKeys.secrets.publishableKeyBytes)

    fun createStripe(): Stripe = Stripe(context, publishableKey)

    fun initPaymentConfiguration() {
        PaymentConfiguration.init(context, publishableKey)
    }

    companion object
}
