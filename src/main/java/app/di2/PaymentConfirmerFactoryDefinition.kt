/*
 * Builds the PaymentConfirmer factory as a StripePaymentConfirmerFactory using the Android context
 * and the PaymentRepository from the scope.
 */
package app.di2

import app.rental4.PaymentRepository
import app.payment.adyen.PaymentConfirmer
import app.payment.adyen.StripePaymentConfirmer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentConfirmerFactoryDefinition : Function2<Scope, ParametersHolder, PaymentConfirmer.PaymentConfirmerFactory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentConfirmer.PaymentConfirmerFactory {
        // Calling androidContext() requires that Koin was started with an Android context.
        // Otherwise this definition fails when resolved.
        return StripePaymentConfirmer.StripePaymentConfirmerFactory(scope.androidContext(), scope.get<PaymentRepository>())
    }
}
