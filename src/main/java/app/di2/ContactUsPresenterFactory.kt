package app.di2

import analytics.AnalyticsTrackers
import app.payment.adyen.SupportAccessHandler
import app.rental4.RentalRepository
import app.rental4.SupportHelper
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.screens.contact_us.ContactUsPresenter
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import tracking.AnalyticsTracker

internal object ContactUsPresenterFactory : Function2<qh.a_2, nh.a_2, ContactUsRouter.Presenter> {
  /**
   * A ContactUsEntryPoint at position 0 and an Int at position 1 come from params.
   * AnalyticsTracker and AnalyticsTrackers are separate types, and both are requested.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): ContactUsRouter.Presenter = ContactUsPresenter(params.a(0, ContactUsEntryPoint::class), params.a(1, Int::class), presenter.b(AnalyticsTracker::class, null, null), presenter.b(SupportHelper::class, null, null), presenter.b(RentalRepository::class, null, null), presenter.b(SupportAccessHandler::class, null, null), presenter.b(AnalyticsTrackers::class, null, null))
}
