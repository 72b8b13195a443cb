package app.di2

import app.rental4.DeepLinkHandler
import app.rental4.FreeRideManager
import app.rental4.HubPricingRepository
import app.rental4.HubRepository
import app.rental4.NearbyRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import com.cyvizo.bike.android.screens.payment.offers.PaymentOffersPresenter
import com.cyvizo.bike.android.screens.payment.offers.RideOffersNavigation
import resources.StringResolver

@Suppress("FunctionName")
internal object OffersPresenterFactory :
    (qh.a_2, nh.a_2) -> RideOffersNavigation.RideOffersActions {
    /**
     * Builds a new PaymentOffersPresenter on each call and returns it as RideOffersActions, so
     * callers depend only on that interface.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): RideOffersNavigation.RideOffersActions {
        // Arguments are positional, so each lookup line must stay in the constructor's parameter
        // order.
        return PaymentOffersPresenter(
    presenter.b(ProductState::class, null, null),
    presenter.b(HubRepository::class, null, null),
    presenter.b(NearbyRepository::class, null, null),
    presenter.b(HubPricingRepository::class, null, null),
    presenter.b(FreeRideManager::class, null, null),
    presenter.b(DeepLinkHandler::class, null, null),
    presenter.b(StringResolver::class, null, null),
    presenter.b(AnalyticsTrackers::class, null, null),
)
    }
}
