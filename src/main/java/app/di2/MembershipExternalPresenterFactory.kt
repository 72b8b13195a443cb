/*
 * Creates app.membership.external.MembershipCodePresenter as a MembershipExternal.Presenter from
 * ProductState, MembershipService and a StringResolver, each resolved by class; only its simple
 * name matches the presenter HelpPresenterFactory builds.
 */
package app.di2

import app.membership.external.MembershipCodePresenter
import app.membership.external.MembershipExternal
import app.rental4.MembershipService
import app.rental4.ProductState
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MembershipExternalPresenterFactory : Function2<Scope, ParametersHolder, MembershipExternal.Presenter> {
    /**
     * The ParametersHolder is never read, so no per-call input reaches the presenter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MembershipExternal.Presenter =
        MembershipCodePresenter(
            scope.get(ProductState::class, null, null),
            scope.get(MembershipService::class, null, null),
            scope.get(StringResolver::class, null, null),
        )
}
