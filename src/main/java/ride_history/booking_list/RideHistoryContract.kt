/*
 * Defines the ride history booking list screen: a tag, a formatted start date, the host type, how
 * to navigate here, and the abstract presenter and view pair. The presenter pushes state into the
 * view through the show methods. The view calls back through openBooking, loadMore and contactUs.
 */
package ride_history.booking_list

import app.core2.ActivityContext
import app.ui.binding.FlipperScreenBinding
import mvp.BasePresenter as MvpBasePresenter
import mvp.BaseView as MvpBaseView
import app.core2.Navigator
import app.core2.ScreenHost
import app.view.ext.formatDate
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import java.time.LocalDate

object RideHistoryContract {

  val tag = "booking_list"

  /**
   * Formatted once when the object is first used. The presenter passes it to showRidesSince and
   * showErrorWithSupport as the earliest point the listed history reaches.
   */
  val startDate = formatDate(LocalDate.of(2020, 1, 1))

  interface Host : ActivityContext, ScreenHost

  fun navigateTo(navigator: Navigator) {
    // A ride history screen navigator builds the fragment itself and swaps it in with slide
    // animations. Any other navigator falls through to RideHistoryScreen's show, keyed by tag.
    if (navigator is RideHistoryScreen.RideHistoryViewBase) {
      navigator.to(RideHistoryFragment::class) { frag ->
        navigator.run { setTransition(
            R.anim.side_menu_sl_from_right,
            R.anim.side_menu_sl_to_left,
            R.anim.side_menu_sl_from_left,
            R.anim.side_menu_sl_to_right,
        ) }
        navigator.run { replaceFragment(frag) }
      }
    } else {
      with(RideHistoryScreen) { navigator.show(tag) }
    }
  }

  abstract class BasePresenter : MvpBasePresenter<BaseView, Host, Any>() {
    abstract fun openBooking(bookingId: Int)

    abstract fun loadMore()

    abstract fun contactUs()
  }

  abstract class BaseView : MvpBaseView<BaseView, Host, Any, BasePresenter, FlipperScreenBinding>() {

    abstract fun showError(message: String?, isFullscreen: Boolean)

    abstract fun showBookings(bookings: List<Any>)

    abstract fun showLoading(isFullscreen: Boolean)

    abstract fun showRidesSince(sinceDate: String)

    abstract fun showErrorWithSupport(sinceDate: String)

    abstract fun showDashboardItems(dashboardItems: Array<DashboardItem>)
  }
}
