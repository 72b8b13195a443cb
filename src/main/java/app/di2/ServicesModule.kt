/*
 * Registers nine services from prebuilt definition values: seven as shared singletons and two as
 * factories that build a new instance on every request.
 */
package app.di2

import app.payment.adyen.PaymentConfirmer
import org.koin.core.module.Module
import org.koin.dsl.bind

object ServicesModule {
    fun defineModule(module: Module) {
        module.single(definition = FreeRideApiDefinition)
        // As a factory, each injection of the sign-in gateway gets its own instance rather than a
        // shared one.
        module.factory(definition = GoogleSignInGatewayDefinition)
        module.single(definition = RentalEndControllerDefinition)
        module.single(definition = SyveFenActionsDefinition)
        module.single(definition = SupportAccessHandlerDefinition)
        module.single(definition = ReportSenderDefinition)
        module.single(definition = PaymentConfirmerFactoryDefinition)
        module.factory(definition = WalletFlowDefinition)
        // Registered as its own type and also exposed as the generic provider
        module.single(definition = StripePaymentConfirmerProviderDefinition) bind PaymentConfirmer.PaymentConfirmerProvider::class
    }
}
