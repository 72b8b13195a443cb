/*
 * Builds a MembershipPlansPresenter, exposed as MembershipPlansContract.PlansPresenterBase, from
 * seven dependencies, each resolved by class with no qualifier or parameters.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.rental4.DeepLinkHandler
import app.rental4.MembershipPlanRepository
import app.rental4.MembershipService
import app.rental4.ProductState
import app.device.AnalyticsTracker
import membership.plans.MembershipPlansContract
import membership.plans.MembershipPlansPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MembershipPlansPresenterFactory : Function2<Scope, ParametersHolder, MembershipPlansContract.PlansPresenterBase> {
    /**
     * Both AnalyticsTracker, the app.device interface for network, locale and permission state,
     * and AnalyticsTrackers are passed in; they are separate types, so each must be defined on its
     * own, and the DeepLinkHandler comes from DeepLinkHandlerFactory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipPlansContract.PlansPresenterBase =
        MembershipPlansPresenter(
            scope.get(MembershipPlanRepository::class, null, null),
            scope.get(MembershipService::class, null, null),
            scope.get(ProductState::class, null, null),
            scope.get(LocationSource::class, null, null),
            scope.get(AnalyticsTracker::class, null, null),
            scope.get(DeepLinkHandler::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
        )
}
