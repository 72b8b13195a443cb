/*
 * Assembles the MeRepository in Koin's definition shape, a function of Scope and ParametersHolder.
 * It takes the booking, wallet, rental, charge and bill stores, the navigation actions, MeApi and
 * the auth session from the scope.
 */
package app.di2

import app.rental4.MeRepository
import app.billing.OngoingChargeRepository
import app.billing.OutstandingBillRepository
import app.payment.adyen.SyveFenActions
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.RentalStore2
import app.storage2.WalletStore
import networking.api.MeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a MeRepository from eight scope lookups; params is ignored.
 */
internal object ApiClientProvider : Function2<Scope, ParametersHolder, MeRepository> {
    /**
     * Named arguments are evaluated in the order written, so lookups run top to bottom, and the
     * first unresolved type throws before later ones run. Each get passes no qualifier, so only
     * the default definition of each type is picked.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MeRepository =
        MeRepository(
            cache = scope.get(BookingStateStore::class, null, null),
            walletCache = scope.get(WalletStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(MeApi::class, null, null),
            rentalCache = scope.get(RentalStore2::class, null, null),
            chargeStore = scope.get(OngoingChargeRepository::class, null, null),
            billStore = scope.get(OutstandingBillRepository::class, null, null),
            endNavFlow = scope.get(SyveFenActions::class, null, null),
        )
}
