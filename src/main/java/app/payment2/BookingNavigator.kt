package app.payment2

import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.ScreenHost
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen

/**
 * The payment history of one booking (its rentals' charges and invoices), shown inside the ride
 * history screen, and the way there.
 */
object BookingNavigator {
    val screenKey: String = "payment_history"

    interface Host : ActivityContext, ScreenHost

    /** The presenter DI serves for the payment history; its contract is PaymentHistoryContract's. */
    abstract class Presenter : PaymentHistoryContract.BasePresenter()

    /**
     * Inside ride history the payment history replaces the current fragment and carries the id as
     * BOOKING_ID; from anywhere else the ride history screen is started with screenKey and the id.
     */
    fun showBooking(navigator: Navigator, bookingId: Int) {
        if (navigator is RideHistoryScreen.RideHistoryViewBase) {
            navigator.to(PaymentHistoryView::class) { view ->
                navigator.run {
                    view.putExtras("BOOKING_ID" to bookingId)
                    setTransition(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    replaceFragment(view)
                }
            }
        } else {
            with(RideHistoryScreen) { navigator.show(screenKey, bookingId) }
        }
    }
}
