/*
 * Builds a MembershipService from the checkout and booking-state stores, the auth session and
 * MembershipApi.
 */
package app.di2

import app.rental4.MembershipService
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CheckoutStore
import networking.api.MembershipApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookingProvider : Function2<Scope, ParametersHolder, MembershipService> {
    /**
     * MembershipApi and its nested MembershipApi.MembershipApiScope are looked up as separate
     * types, so both need definitions; params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MembershipService =
        MembershipService(
            booking = scope.get(CheckoutStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            me = scope.get(BookingStateStore::class, null, null),
            service = scope.get(MembershipApi::class, null, null),
            coroutinesService = scope.get(MembershipApi.MembershipApiScope::class, null, null),
        )
}
