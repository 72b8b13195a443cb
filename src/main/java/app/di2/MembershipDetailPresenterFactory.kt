/*
 * Builds a MembershipDetailPresenter from seven unqualified scope dependencies and ignores any
 * values passed by the caller.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared result is InsuranceScreen.Presenter, so code resolving that interface is unaffected
 * if the concrete class changes.
 */
internal object MembershipDetailPresenterFactory : Function2<Scope, ParametersHolder, InsuranceScreen.Presenter> {
  /**
   * The get calls are positional, and their order has to track MembershipDetailPresenter's
   * constructor parameters one for one.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): InsuranceScreen.Presenter = MembershipDetailPresenter(presenter.get(ProductState::class, null, null), presenter.get(MembershipService::class, null, null), presenter.get(PaymentMethodRepository::class, null, null), presenter.get(SupportHelper::class, null, null), presenter.get(StringResolver::class, null, null), presenter.get(AnalyticsTrackers::class, null, null), presenter.get(UserRepository::class, null, null))
}
