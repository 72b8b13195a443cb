/*
 * Suspending presenter extension that fetches the default payment method and, if there is one,
 * records a rental search. It then shows a payment method dialog whose change and dismiss buttons
 * each record a rental event for the given hub and index.
 */
package app.hub.map

import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.FunnelSource
import app.flow.collectIgnoringErrors
import bike.donkey.core.android.model.Hub
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import app.dialogs2.showPaymentMethodDialog

 internal suspend fun HubMapPresenter.paymentMethodCheck(selected: Hub, index: Int)  {

  val method: PaymentMethod? = wallet.defaultPaymentFlow()
    .collectIgnoringErrors(loading = true)
  // With no method, nothing is tracked and no dialog is shown.
  if (method != null) {
    analytics.rentalEvents().trackRentalSearch(FunnelSource.JUST_RIDE, AnalyticsView.SEARCH_VIEW, selected, index)
    mapView?.showPaymentMethodDialog(
      method.type,
      trackChangePaymentMetod = {
        analytics.rentalEvents().trackRental(ButtonClick.CHANGE_PAYMENT,
          FunnelSource.JUST_RIDE, selected, index)
      },
      trackDismiss = {
        analytics.rentalEvents().trackRental(ButtonClick.DISMISS,
          FunnelSource.JUST_RIDE, selected, index)
      })
  }
}
