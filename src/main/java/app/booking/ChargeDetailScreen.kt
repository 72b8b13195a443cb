package app.booking

import app.core2.Navigator
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import mvp.BasePresenter
import mvp.BaseView

object ChargeDetailScreen {
    val screenName = "charge_detail"

    /**
     * From the ride history view, this adds the booking details fragment with the booking id. From
     * anywhere else, it opens ride history with this screen name and the id as extras.
     */
    fun Navigator.showChargeDetail(bookingId: Int) {
        when (this) {
            is RideHistoryScreen.RideHistoryViewBase -> navigateTo(BookingDetailsFragment::class) {
                putExtras(it, "BOOKING_ID" to bookingId)

                // Only the details fragment animates on enter and pop. The other side uses the
                // empty animation.
                setTransition(
                    enter = R.anim.view_pop_up_fade_in,
                    exit = R.anim.empty,
                    popEnter = R.anim.empty,
                    popExit = R.anim.view_pop_down_fade_out
                )

                addFragment(it)
            }
            else -> RideHistoryScreen.show(this, name = screenName, extras = bookingId)
        }
    }

    abstract class ChargeDetailView : BaseView() {
        abstract fun showLoading()
        abstract fun showCharges(details: List<ChargeDetailItem>)
        abstract fun showTotal(total: String)
        abstract fun showError(message: String?)
    }

    abstract class ChargeDetailBase : BasePresenter<ChargeDetailView>() {
        abstract fun loadCharges()
    }
}
