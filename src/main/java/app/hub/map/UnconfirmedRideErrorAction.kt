/*
 * Callback for an unconfirmed free ride error. It records a get-started click, stores the error's
 * free ride in the funnel state, and then shows the payment dialogs if a view exists.
 */
package app.hub.map

import analytics.AnalyticsView
import analytics.ButtonClick
import bike.donkey.core.android.networking.errors.UnconfirmedFreeRideError
import com.cyvizo.bike.android.screens.payment.PaymentDialogs

internal class UnconfirmedRideErrorAction (
  private val presenter: HubMapPresenter,
  private val error: UnconfirmedFreeRideError
) : () -> Unit {

  override fun invoke() {
    with(presenter) {
      analytics.rideEvents().trackGetStarted(ButtonClick.GET_STARTED, AnalyticsView.ALMOST_THERE)
      funnelState.setFreeRide(error.freeRide)
      mapView?.let { PaymentDialogs.show(it, rideSource) }
    }
  }
}
