/*
 * Android fragment implementing the booking list view. It inflates a flipper layout, gets its
 * presenter from Koin, and attaches a BookingListAdapter whose callbacks all route back to the
 * presenter. Full-screen states switch the ViewFlipper's child: 0 shows the list, 1 loading, 2 an
 * error with retry, and 3 an error with a support link. Non-full-screen loading, errors and the
 * end-of-history row are added to the adapter as list rows.
 */
package ride_history.booking_list

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.core.view.isVisible
import app.format.CustomLinkHandler
import app.ui.binding.FlipperScreenBinding
import app.ui.ext.bindRecyclerTitle
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RideHistoryFragment : RideHistoryContract.BaseView() {

  /**
   * Looked up from the binding on every access. It is null before binding or if another adapter
   * type is set, and then every list update is skipped.
   */
  private val rideAdapter: BookingListAdapter?
    get() = getBinding()?.recyclerView?.adapter as? BookingListAdapter

  override fun showError(message: String?, isFullscreen: Boolean) {
    updateUi {
      if (isFullscreen) {
        viewFlipper.displayedChild = 2
        headerBinding.run {
          messageView.text = message
          // Retry calls loadMore. With an empty booking cache that reloads the first page, again
          // full-screen.
          tryAgainBtn.setThrottledClickListener { presenter?.loadMore() }
        }
      } else {
        // Inline failure while paging: appended as an error row, whose retry action also calls
        // loadMore.
        rideAdapter?.addErrorMessage(message)
      }
    }
  }

  override fun showBookings(bookings: List<Any>) {
    updateUi {
      titleLabel.isVisible = false
      // The adapter receives its own mutable copy, so the presenter's list is not altered by it.
      rideAdapter?.setItems(bookings.toMutableList())
      viewFlipper.displayedChild = 0
    }
  }

  override fun showLoading(isFullscreen: Boolean) {
    updateUi {
      if (isFullscreen)
        viewFlipper.displayedChild = 1
      else
        recyclerView.post { rideAdapter?.setLoading() }
    }
  }

  override fun showRidesSince(sinceDate: String) {
    // Appends an end-of-history row with the date. Its action opens contact us.
    rideAdapter?.addNoMoreItems(sinceDate) {
      presenter?.contactUs()
    }
  }

  override fun showErrorWithSupport(sinceDate: String) {
    updateUi {
      // Description and prompt are joined, with the start date filled into the prompt. The handler
      // intercepts the custom link in the text and calls contactUs.
      descriptionText.setHtmlText(
          R.string.rides_error_description.getStringOrEmpty() +
              R.string.rides_error_support_prompt.formatStr(sinceDate),
          setOf(
              CustomLinkHandler("donkey://contact-support") {
                presenter?.contactUs()
              }
          )
      )
      viewFlipper.displayedChild = 3
    }
  }

  override fun showDashboardItems(dashboardItems: Array<DashboardItem>) {
    rideAdapter?.insertDashboardItems(dashboardItems)
  }

  /** Keeps the list's last rows clear of the footer below it. */
  private fun FlipperScreenBinding.attachFooter(footer: View) {
    // Posted so the footer has been laid out. Before layout its height reads 0 and no padding
    // would be added.
    footer.post { recyclerView.updatePadding(bottom = footer.height) }
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
    // onLayoutBound runs with the inflated binding. The adapter is attached there, before the
    // presenter's first results can reach rideAdapter.
    injectWith(
        binding = FlipperScreenBinding.inflate(layoutInflater),
        presenter = getViewModel<RideHistoryContract.BasePresenter>(),
        onLayoutBound = { it.run {
          attachFooter(footerView)
          bannerBinding.run {
            bindRecyclerTitle(
                title = R.string.ridehistory_title.getStringOrEmpty(),
                headerTitle = label,
                headerBar = appBar,
                scrollView = recyclerView,
            )
            backButton.setThrottledClickListener { presenter?.dispatchViewListener() }
          }
          // loadMoreAction and tryAgainAction both call loadMore, so a retry asks for the same
          // page cursor.
          recyclerView.adapter = BookingListAdapter(
              loadMoreAction = { presenter?.loadMore() },
              itemClickAction = { presenter?.openBooking(it) },
              tryAgainAction = { presenter?.loadMore() },
          )
        } },
        state = savedInstanceState,
    )
  }
}
