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
 * Builds a PaymentRepository; eventUpdateFactory is resolved by EventType, the same type
 * AppServicesProvider requests.
 */
internal object OrderServiceProvider : Function2<Scope, ParametersHolder, PaymentRepository> {
    /**
     * Every dependency comes from the scope; params is ignored, and a missing definition throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentRepository =
        PaymentRepository(
            checkoutStore = scope.get(CheckoutStore::class, null, null),
            paymentStore = scope.get(PaymentStore::class, null, null),
            authStore = scope.get(AuthStore::class, null, null),
            bookingStateStore = scope.get(BookingStateStore::class, null, null),
            eventUpdateFactory = scope.get(EventType::class, null, null),
            apiService = scope.get(PaymentApiService::class, null, null),
        )
}
