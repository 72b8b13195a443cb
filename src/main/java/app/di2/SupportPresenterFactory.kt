/*
 * Builds a SupportScreenPresenter, exposed as SupportNavigator.SupportRouter, from two values the
 * caller passes and nine dependencies resolved from the scope.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Callers get the SupportRouter interface, which keeps the concrete presenter out of their view.
 */
internal object SupportPresenterFactory : Function2<Scope, ParametersHolder, SupportNavigator.SupportRouter> {
  /**
   * Index 0 must be a SupportNavigator.SupportCategory and index 1 a String; a missing value, or
   * one of the wrong type in either slot, fails when the presenter is built.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): SupportNavigator.SupportRouter = SupportScreenPresenter(params.elementAt(0, SupportNavigator.SupportCategory::class), params.elementAt(1, String::class), presenter.get(AppInfo::class, null, null), presenter.get(ProductState::class, null, null), presenter.get(HubPricingRepository::class, null, null), presenter.get(RentalRepository::class, null, null), presenter.get(WalletRepository::class, null, null), presenter.get(MembershipService::class, null, null), presenter.get(StringResolver::class, null, null), presenter.get(AnalyticsTrackers::class, null, null), presenter.get(NearbyRepository::class, null, null))
}
