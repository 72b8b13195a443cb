/*
 * Loads ride history page by page from the booking repository and drives the view. onCreate loads
 * the first page. loadMore uses the first cached booking's id as the cursor. A null cursor marks a
 * first load, shown full-screen, while later pages use inline loading and error rows. A NoMoreData
 * failure becomes an end-of-history row or a support error, depending on the cache, and other
 * failures go to handleCallError.
 */
package ride_history.booking_list

import app.rental4.BookingRepository2 as BookingRepository
import android.os.Bundle
import app.network.result.CallResult
import resources.StringResolver
import app.ridehistory.detail.BookingDetailRoute
import help.AccountSection
import app.view.ext.formatDistance
import app.view.ext.formatDouble
import app.view.ext.suffixStar
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.networking.errors.NoMoreData
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import com.cyvizo.bike.android.screens.support.SupportNavigator

class RideHistoryPresenter(
    private val history: BookingRepository,
    private val strings: StringResolver,
) : RideHistoryContract.BasePresenter() {

  /**
   * lastBookingId null means the first page, and that decides full-screen versus inline loading
   * and errors.
   */
  private fun loadHistory(lastBookingId: Int? = null) {
    runAsyncSingle {
      view?.showLoading(lastBookingId == null)

      val result = history.fetchRideHistory(lastBookingId)
      if (result is CallResult.Success) {
        showHistory(result.data)
      }

      // A handled NoMoreData maps to null, so handleCallError below is skipped for it.
      val unhandled = when {
        // No further pages: tell the user how far back the history goes
        result is CallResult.Fail && result.error is NoMoreData -> {
          // Earlier pages are cached, so the list stays and gains an end row. With nothing cached,
          // the full-screen support error (child 3) is shown instead.
          if (history.getCachedBookings().isNotEmpty()) {
            RideHistoryContract.startDate.let { view?.showRidesSince(it) }
          } else {
            view?.showErrorWithSupport(RideHistoryContract.startDate)
          }
          null
        }

        else -> result
      }

      unhandled?.handleCallError {
        // For example, loadMore with an empty cache passes a null cursor, so this error fills the
        // screen.
        view?.showError(it.message, lastBookingId == null)
      }
    }
  }

  /**
   * Builds three small tiles: ride count, formatted distance, and CO2 savings with a star suffix.
   * Only the CO2 tile is clickable; it opens the sustainability section.
   */
  private fun RideHistoryContract.BaseView.showDashboardItems(
    ridesCount: Int,
    distance: Long,
    co2Savings: Double,
  ) {
    showDashboardItems(
      arrayOf(
          DashboardItem(
              value = ridesCount.toString(),
              name = strings.get(R.string.ridehistoryt_dashboard_ridestaken),
              size = DashboardItem.ItemSize.SMALL,
          ),
          DashboardItem(
              value = distance.formatDistance(),
              name = strings.get(R.string.ridehistoryt_dashboard_distancetravelled),
              size = DashboardItem.ItemSize.SMALL,
          ),
          DashboardItem(
              value = co2Savings.formatDouble(),
              name = strings.get(R.string.ridehistoryt_carbondioxide).suffixStar(),
              size = DashboardItem.ItemSize.SMALL,
              itemClick = { with(SupportNavigator) { this@showDashboardItems.showAbout(AccountSection.SUSTAINABILITY) } },
          ),
      )
    )

  }

  private fun showHistory(rideHistory: RideHistory) {
    val view = view ?: return
    // An empty page changes nothing, so the view keeps its loading state.
    if (rideHistory.bookings.isEmpty()) return

    // The trailing loading item lets the list request the next page
    view.showBookings(rideHistory.bookings.toMutableList<Any>().apply { add(BookingListAdapter.LoadingItem) })
    view.showDashboardItems(
        rideHistory.ridesCount,
        rideHistory.distance,
        rideHistory.co2Savings,
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    loadHistory()
  }

  override fun openBooking(bookingId: Int) {
    // Without a view listener, the booking detail is not opened.
    val host = getViewListener() ?: return
    with(BookingDetailRoute) { host.showBookingDetail(bookingId) }
  }

  override fun loadMore() {
    // Cache order decides which page comes next. An empty cache gives a null cursor, which means a
    // full-screen first-page load.
    loadHistory(lastBookingId = history.getCachedBookings().firstOrNull()?.id)
  }

  override fun contactUs() {
    val view = view ?: return
    // Skipped when no view is attached.
    with(ContactUsRouter) { view.showContactUs(ContactUsEntryPoint.RIDE_HISTORY) }
  }
}
