/*
 * Constructs RideCheckoutPresenter from fifteen collaborators resolved from the scope. They cover
 * discount codes, membership, payment methods, bookings, free rides, deep links, wallet, consent,
 * user and rental data, strings and analytics. No ParametersHolder values are read, so the
 * presenter depends only on what the scope provides at request time.
 */
package app.di2

import app.rental4.BookingRepository
import app.rental4.DeepLinkHandler
import app.rental4.DiscountCodeFetcher
import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.NearbyRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.ConsentRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import app.rider.checkout.PaymentConfirmationModule
import app.rider.checkout.RideCheckoutPresenter
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object RentalPresenterFactory :
    (Scope, ParametersHolder) -> PaymentConfirmationModule.Presenter {
    /**
     * The declared result is PaymentConfirmationModule.Presenter, so callers never see
     * RideCheckoutPresenter itself.
     */
    override fun invoke(presenter: Scope, parameters: ParametersHolder): PaymentConfirmationModule.Presenter {
        // Adding a constructor parameter needs both a matching get in this list, at the same
        // position, and a definition for that type reachable from the scope; without either,
        // creating the presenter fails.
        return RideCheckoutPresenter(
            presenter.get(ProductState::class, null, null),
            presenter.get(DiscountCodeFetcher::class, null, null),
            presenter.get(MembershipService::class, null, null),
            presenter.get(PaymentMethodRepository::class, null, null),
            presenter.get(BookingRepository::class, null, null),
            presenter.get(FreeRideManager::class, null, null),
            presenter.get(DeepLinkHandler::class, null, null),
            presenter.get(WalletRepository::class, null, null),
            presenter.get(ConsentRepository::class, null, null),
            presenter.get(MeRepository::class, null, null),
            presenter.get(StringResolver::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(UserRepository::class, null, null),
    presenter.get(NearbyRepository::class, null, null),
)
    }
}
