package app.di2

import analytics.AnalyticsTrackers
import app.membership.active.MembershipNavigator
import app.membership.active.MembershipPlanPresenter
import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.SupportHelper

internal object MembershipPlanPresenterFactory : Function2<qh.a_2, nh.a_2, MembershipNavigator.Presenter> {
  /**
   * Four dependencies, all taken from presenter. Their order must match MembershipPlanPresenter's
   * constructor parameters.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): MembershipNavigator.Presenter = MembershipPlanPresenter(presenter.b(MembershipService::class, null, null), presenter.b(FreeRideManager::class, null, null), presenter.b(SupportHelper::class, null, null), presenter.b(AnalyticsTrackers::class, null, null))
}
