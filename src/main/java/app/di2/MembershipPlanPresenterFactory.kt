/*
 * Builds a MembershipPlanPresenter, exposed as MembershipNavigator.MembershipViewModel, from four
 * dependencies taken from the scope.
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

internal object MembershipPlanPresenterFactory : Function2<Scope, ParametersHolder, MembershipNavigator.MembershipViewModel> {
  /**
   * No parameters are read, and every lookup uses a null qualifier, so a definition registered
   * only under a name would not satisfy it.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): MembershipNavigator.MembershipViewModel = MembershipPlanPresenter(presenter.get(MembershipService::class, null, null), presenter.get(FreeRideManager::class, null, null), presenter.get(SupportHelper::class, null, null), presenter.get(AnalyticsTrackers::class, null, null))
}
