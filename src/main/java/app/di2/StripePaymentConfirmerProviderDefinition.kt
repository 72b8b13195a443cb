/*
 * Supplies a StripePaymentConfirmerProvider. Unlike the confirmer factory definition, it needs
 * only PaymentRepository and no Android context.
 */
package app.di2

import app.rental4.PaymentRepository
import app.payment.adyen.StripePaymentConfirmer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StripePaymentConfirmerProviderDefinition : Function2<Scope, ParametersHolder, StripePaymentConfirmer.StripePaymentConfirmerProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StripePaymentConfirmer.StripePaymentConfirmerProvider {
        return StripePaymentConfirmer.StripePaymentConfirmerProvider(scope.get<PaymentRepository>())
    }
}
