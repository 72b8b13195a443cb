package app.di2

import analytics.AnalyticsTrackers
import app.rental4.HubPricingRepository
import app.rental4.MembershipService
import app.rental4.NearbyRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.WalletRepository
import appinfo.AppInfo
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.support.SupportScreenPresenter
import resources.StringResolver

internal object SupportPresenterFactory : Function2<qh.a_2, nh.a_2, SupportNavigator.Presenter> {
  /**
   * Two values come from params: a SupportNavigator.Entry at position 0 and a String at position
   * 1. Callers must pass them in that order. The remaining nine come from presenter in constructor
   * order.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): SupportNavigator.Presenter = SupportScreenPresenter(params.a(0, SupportNavigator.Entry::class), params.a(1, String::class), presenter.b(AppInfo::class, null, null), presenter.b(ProductState::class, null, null), presenter.b(HubPricingRepository::class, null, null), presenter.b(RentalRepository::class, null, null), presenter.b(WalletRepository::class, null, null), presenter.b(MembershipService::class, null, null), presenter.b(StringResolver::class, null, null), presenter.b(AnalyticsTrackers::class, null, null), presenter.b(NearbyRepository::class, null, null))
}
