/*
 * Builds a MembershipCodePresenter from three dependencies resolved from the scope, using no
 * values from the caller.
 */
package app.di2

import app.membership.external.MembershipCodePresenter
import app.membership.external.MembershipExternal
import app.rental4.MembershipService
import app.rental4.ProductState
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers resolve MembershipExternal.Presenter; params is never read.
 */
internal object MembershipCodePresenterFactory : Function2<Scope, ParametersHolder, MembershipExternal.Presenter> {
  /**
   * Each get passes null for qualifier and parameters, so only the unnamed definition of each type
   * can match.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): MembershipExternal.Presenter = MembershipCodePresenter(presenter.get(ProductState::class, null, null), presenter.get(MembershipService::class, null, null), presenter.get(StringResolver::class, null, null))
}
