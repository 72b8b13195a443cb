/*
 * Builds BookingRepository from the checkout, auth and booking-state stores plus the BookingApi,
 * all resolved by type from the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryV : Lambda<app.rental4.BookingRepository>(2), Function2<Scope, ParametersHolder, app.rental4.BookingRepository> {
    /**
     * The AuthStore and BookingApi types are also requested by BookingRepository2's factory, so
     * both repositories get whatever Koin binds to those types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.BookingRepository(
        scope.get<app.storage2.CheckoutStore>(null, null),
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<app.storage2.BookingStateStore>(null, null),
        scope.get<networking.api.BookingApi>(null, null)
    )
}
