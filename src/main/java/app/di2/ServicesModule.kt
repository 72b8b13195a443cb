package app.di2

import app.payment.adyen.SyveFenActions
import app.payment.adyen.FreeRideApi
import app.payment.adyen.GoogleSignInGateway
import app.payment.adyen.LocationProvider
import app.payment.adyen.PaymentConfirmer
import app.payment.adyen.ReportSender
import app.payment.adyen.StripePaymentConfirmer
import app.payment.adyen.SupportAccessHandler
import app.payment.adyen.WalletFlow
import org.koin.core.module.Module
import org.koin.dsl.bind

object ServicesModule {
    /**
     * The single registrations are created once per container, on first request.
     */
    fun defineModule(module: Module) {
        module.single { FreeRideApi() }
        // Factory, so every injection builds its own gateway instead of sharing one.
        module.factory { GoogleSignInGateway() }
        module.single { LocationProvider() }
        module.single { SyveFenActions() }
        module.single { SupportAccessHandler() }
        module.single { ReportSender() }
        module.single { PaymentConfirmer.PaymentConfirmerFactory() }
        // Also a factory: each caller gets a separate flow instance.
        module.factory { WalletFlow() }
        // Registered as its own type and also exposed as the generic provider
        module.single { StripePaymentConfirmer.StripePaymentConfirmerProvider() } bind PaymentConfirmer.PaymentConfirmerProvider::class
    }
}
