/*
 * Builds a PaymentRepository from the checkout, payment and booking-state stores, the auth
 * session, StripeConfig and PaymentApiService, each resolved by type.
 */
package app.di2

import app.rental4.PaymentRepository
import app.storage2.BookingStateStore
import app.storage2.AuthStore
import app.storage2.CheckoutStore
import app.storage2.PaymentStore
import networking.api.PaymentApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PaymentRepository; the Stripe settings are the StripeConfig
 * single.
 */
internal object OrderServiceProvider : Function2<Scope, ParametersHolder, PaymentRepository> {
    /**
     * Any of the six gets throws when its type is not registered. Evaluation follows the written
     * order, so the three stores and the session are fetched before StripeConfig.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentRepository =
        PaymentRepository(
            booking = scope.get(CheckoutStore::class, null, null),
            card = scope.get(PaymentStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            me = scope.get(BookingStateStore::class, null, null),
            stripe = scope.get(StripeConfig::class, null, null),
            service = scope.get(PaymentApiService::class, null, null),
        )
}
