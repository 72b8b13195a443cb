/*
 * Builds membership.MembershipCodePresenter as a MembershipContract.MembershipPresenter; it is a
 * different class from the app.membership.external presenter with the same simple name that
 * MembershipExternalPresenterFactory creates.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.rental4.DeepLinkHandler
import app.rental4.DiscountCodeFetcher
import app.rental4.MembershipPlanRepository
import app.rental4.ProductState
import membership.MembershipCodePresenter
import membership.MembershipContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.StringResolver

internal object HelpPresenterFactory : Function2<Scope, ParametersHolder, MembershipContract.MembershipPresenter> {
    /**
     * All six dependencies are resolved by class with no qualifier, among them the DeepLinkHandler
     * that DeepLinkHandlerFactory builds; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipContract.MembershipPresenter =
        MembershipCodePresenter(
            scope.get(ProductState::class, null, null),
            scope.get(MembershipPlanRepository::class, null, null),
            scope.get(DiscountCodeFetcher::class, null, null),
            scope.get(DeepLinkHandler::class, null, null),
            scope.get(StringResolver::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
        )
}
