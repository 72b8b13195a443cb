package app.di2

import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.config2.SnowfallConfig
import app.dropoff.LocationSource
import app.payment.adyen.SyveFenActions
import app.payment.adyen.PaymentConfirmer
import app.payment.adyen.ReportSender
import app.rental4.BookingRepository
import app.rental4.DeepLinkHandler
import app.rental4.HubPricingRepository
import app.rental4.MembershipPlanRepository
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PaymentRepository
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.update.InAppUpdater
import appinfo.AppInfo
import clock.Clock
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.cyvizo.bike.android.screens.map.MapPresenter
import com.cyvizo.bike.android.screens.map.MapScreen
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MapPresenter takes 23 dependencies, all from presenter and none from params.
 */
internal object MapPresenterFactory : Function2<Scope, ParametersHolder, MapScreen.Presenter> {
  /**
   * Arguments are positional and mirror MapPresenter's constructor. The compiler checks each
   * argument's type, but only this order keeps them aligned with the parameters.
   * PaymentConfirmer.Factory is requested, not PaymentConfirmer itself.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): MapScreen.Presenter = MapPresenter(presenter.get(AppInfo::class, null, null), presenter.get(MeRepository::class, null, null), presenter.get(RentalRepository::class, null, null), presenter.get(MembershipService::class, null, null), presenter.get(MembershipPlanRepository::class, null, null), presenter.get(PaymentRepository::class, null, null), presenter.get(BookingRepository::class, null, null), presenter.get(DeepLinkHandler::class, null, null), presenter.get(LocationSource::class, null, null), presenter.get(Clock::class, null, null), presenter.get(ConfigSource::class, null, null), presenter.get(UserRepository::class, null, null), presenter.get(PaymentMethodRepository::class, null, null), presenter.get(NotificationScheduler::class, null, null), presenter.get(SnowfallConfig::class, null, null), presenter.get(WalletRepository::class, null, null), presenter.get(HubPricingRepository::class, null, null), presenter.get(SyveFenActions::class, null, null), presenter.get(PaymentConfirmer.Factory::class, null, null), presenter.get(StringResolver::class, null, null), presenter.get(AnalyticsTrackers::class, null, null), presenter.get(ReportSender::class, null, null), presenter.get(InAppUpdater::class, null, null))
}
