package app.di2

import app.membership.external.MembershipCodePresenter
import app.membership.external.MembershipExternal
import app.rental4.MembershipService
import app.rental4.ProductState
import resources.StringResolver

internal object MembershipCodePresenterFactory : Function2<qh.a_2, nh.a_2, MembershipExternal.Presenter> {
  /**
   * Arguments are positional and follow MembershipCodePresenter's constructor order. All three
   * come from presenter and none from params.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): MembershipExternal.Presenter = MembershipCodePresenter(presenter.b(ProductState::class, null, null), presenter.b(MembershipService::class, null, null), presenter.b(StringResolver::class, null, null))
}
