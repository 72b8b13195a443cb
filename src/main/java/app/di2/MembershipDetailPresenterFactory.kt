package app.di2

import analytics.AnalyticsTrackers
import app.membership.plan.InsuranceScreen
import app.membership.plan.MembershipDetailPresenter
import app.rental4.MembershipService
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.SupportHelper
import app.rental4.UserRepository
import resources.StringResolver

internal object MembershipDetailPresenterFactory : Function2<qh.a_2, nh.a_2, InsuranceScreen.Presenter> {
  /**
   * All seven dependencies come from presenter and none from params. The argument order mirrors
   * MembershipDetailPresenter's constructor, and the compiler checks each against its parameter
   * type.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): InsuranceScreen.Presenter = MembershipDetailPresenter(presenter.b(ProductState::class, null, null), presenter.b(MembershipService::class, null, null), presenter.b(PaymentMethodRepository::class, null, null), presenter.b(SupportHelper::class, null, null), presenter.b(StringResolver::class, null, null), presenter.b(AnalyticsTrackers::class, null, null), presenter.b(UserRepository::class, null, null))
}
