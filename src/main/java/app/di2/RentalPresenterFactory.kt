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

/**
 * One shared instance serves every call and holds no state, so each call gets its own presenter.
 */
@Suppress("FunctionName")
internal object RentalPresenterFactory :
    (qh.a_2, nh.a_2) -> PaymentConfirmationModule.DiscountConfirmView {
    /**
     * The declared result is PaymentConfirmationModule.DiscountConfirmView, so callers never see
     * RideCheckoutPresenter itself.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): PaymentConfirmationModule.DiscountConfirmView {
        // There are fifteen positional lookups, and their order must match RideCheckoutPresenter's
        // constructor exactly. Every value comes from presenter.
        return RideCheckoutPresenter(
            presenter.b(ProductState::class, null, null),
            presenter.b(WalletRepository::class, null, null),
            presenter.b(UserRepository::class, null, null),
            presenter.b(PaymentMethodRepository::class, null, null),
            presenter.b(BookingRepository::class, null, null),
            presenter.b(FreeRideManager::class, null, null),
            presenter.b(DeepLinkHandler::class, null, null),
            presenter.b(ConsentRepository::class, null, null),
            presenter.b(DiscountCodeFetcher::class, null, null),
            presenter.b(MeRepository::class, null, null),
            presenter.b(StringResolver::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(MembershipService::class, null, null),
    presenter.b(NearbyRepository::class, null, null),
)
    }
}
