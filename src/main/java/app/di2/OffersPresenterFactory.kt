/*
 * Wires PaymentOffersPresenter, exposed only as RideOffersNavigation.RideOffersActions, from eight
 * dependencies resolved from the scope: product state, hubs, nearby data, hub pricing, free rides,
 * deep links, strings and analytics.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object OffersPresenterFactory :
    (Scope, ParametersHolder) -> RideOffersNavigation.RideOffersActions {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): RideOffersNavigation.RideOffersActions {
        // Every lookup uses a null qualifier, so each type needs an unqualified definition visible
        // from this scope. If a type can't be resolved, construction stops at that argument with
        // Koin's resolution error. Nothing comes from parameters.
        return PaymentOffersPresenter(
    presenter.get(ProductState::class, null, null),
    presenter.get(HubRepository::class, null, null),
    presenter.get(NearbyRepository::class, null, null),
    presenter.get(HubPricingRepository::class, null, null),
    presenter.get(FreeRideManager::class, null, null),
    presenter.get(DeepLinkHandler::class, null, null),
    presenter.get(StringResolver::class, null, null),
    presenter.get(AnalyticsTrackers::class, null, null),
)
    }
}
