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

/**
 * MapPresenter takes 23 dependencies, all from presenter and none from params.
 */
internal object MapPresenterFactory : Function2<qh.a_2, nh.a_2, MapScreen.Presenter> {
  /**
   * Arguments are positional and mirror MapPresenter's constructor. The compiler checks each
   * argument's type, but only this order keeps them aligned with the parameters.
   * PaymentConfirmer.Factory is requested, not PaymentConfirmer itself.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): MapScreen.Presenter = MapPresenter(presenter.b(AppInfo::class, null, null), presenter.b(MeRepository::class, null, null), presenter.b(RentalRepository::class, null, null), presenter.b(MembershipService::class, null, null), presenter.b(MembershipPlanRepository::class, null, null), presenter.b(PaymentRepository::class, null, null), presenter.b(BookingRepository::class, null, null), presenter.b(DeepLinkHandler::class, null, null), presenter.b(LocationSource::class, null, null), presenter.b(Clock::class, null, null), presenter.b(ConfigSource::class, null, null), presenter.b(UserRepository::class, null, null), presenter.b(PaymentMethodRepository::class, null, null), presenter.b(NotificationScheduler::class, null, null), presenter.b(SnowfallConfig::class, null, null), presenter.b(WalletRepository::class, null, null), presenter.b(HubPricingRepository::class, null, null), presenter.b(SyveFenActions::class, null, null), presenter.b(PaymentConfirmer.Factory::class, null, null), presenter.b(StringResolver::class, null, null), presenter.b(AnalyticsTrackers::class, null, null), presenter.b(ReportSender::class, null, null), presenter.b(InAppUpdater::class, null, null))
}
