/*
 * Gathers the charge detail screen's contract: a navigation helper that opens it for a booking,
 * and the abstract view and presenter that ChargeDetailPresenter extends.
 */
package app.booking

import app.core2.ActivityContext
import app.core2.Navigator
import app.ui.binding.ListProgressBinding
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import mvp.BasePresenter
import mvp.BaseView

object ChargeDetailScreen {
    val screenName = "charge_detail"

    /**
     * The route depends on the navigator's type. A ride history view adds a BookingDetailsFragment
     * carrying the booking id, with pop-up and pop-down fade animations. Any other navigator shows
     * the ride history screen with this screen's name and the booking id.
     */
    fun Navigator.showChargeDetail(bookingId: Int) {
        when (this) {
            is RideHistoryScreen.RideHistoryViewBase -> to(BookingDetailsFragment::class) {
                it.putExtras("BOOKING_ID" to bookingId)

                setTransition(
                    enterAnim = R.anim.view_pop_up_fade_in,
                    exitAnim = R.anim.empty,
                    popEnterAnim = R.anim.empty,
                    popExitAnim = R.anim.view_pop_down_fade_out
                )

                addFragment(it)
            }
            else -> with(RideHistoryScreen) { show(viewId = screenName, bookingId = bookingId) }
        }
    }

    abstract class ChargeDetailView : BaseView<ChargeDetailView, ActivityContext, ActivityContext, ChargeDetailBase, ListProgressBinding>() {
        abstract fun showLoading()
        /**
         * The list's element type is nullable, so implementations must handle null entries.
         */
        abstract fun showCharges(details: List<ChargeDetailItem?>)
        abstract fun showTotal(total: String)
        abstract fun showError(message: String?)
    }

    abstract class ChargeDetailBase : BasePresenter<ChargeDetailView, ActivityContext, ActivityContext>() {
        abstract fun loadCharges()
    }
}
