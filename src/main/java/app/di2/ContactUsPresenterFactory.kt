/*
 * Builds a ContactUsPresenter for Koin from two values the caller passes and five dependencies
 * taken from the scope.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.payment.adyen.SupportAccessHandler
import app.rental4.RentalRepository
import app.rental4.SupportHelper
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.screens.contact_us.ContactUsPresenter
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import app.device.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared to return ContactUsRouter.ContactUsPresenterBase, so callers resolve that interface
 * rather than the concrete class.
 */
internal object ContactUsPresenterFactory : Function2<Scope, ParametersHolder, ContactUsRouter.ContactUsPresenterBase> {
  /**
   * Index 0 must hold a ContactUsEntryPoint and index 1 an Int, because elementAt reads by
   * position; each get passes no qualifier and no parameters.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): ContactUsRouter.ContactUsPresenterBase = ContactUsPresenter(params.elementAt(0, ContactUsEntryPoint::class), params.elementAt(1, Int::class), presenter.get(AnalyticsTracker::class, null, null), presenter.get(SupportHelper::class, null, null), presenter.get(RentalRepository::class, null, null), presenter.get(SupportAccessHandler::class, null, null), presenter.get(AnalyticsTrackers::class, null, null))
}
