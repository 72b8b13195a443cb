/*
 * Builds a MembershipPlanPresenter but exposes it as MembershipNavigator.MembershipViewModel, so
 * callers must resolve that type rather than the presenter class.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.membership.active.MembershipNavigator
import app.membership.active.MembershipPlanPresenter
import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.SupportHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActiveMembershipPresenterFactory : Function2<Scope, ParametersHolder, MembershipNavigator.MembershipViewModel> {
    /**
     * Each of the four collaborators is resolved by class, with no qualifier or parameters;
     * AnalyticsTrackers is a different type from the AnalyticsTracker device interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipNavigator.MembershipViewModel =
        MembershipPlanPresenter(
            scope.get(MembershipService::class, null, null),
            scope.get(FreeRideManager::class, null, null),
            scope.get(SupportHelper::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
        )
}
