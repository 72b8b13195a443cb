package ride_history.booking_list

import android.os.Bundle
import androidx.core.view.isVisible
import app.format.CustomLinkHandler
import app.ui.binding.FlipperScreenBinding
import app.ui.ext.bindScrollableHeader
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RideHistoryFragment : RideHistoryContract.BaseView() {

  /**
   * Null before binding or when the adapter is another type, so calls through it then do nothing.
   */
  private val rideAdapter: BookingListAdapter?
    get() = (binding as FlipperScreenBinding?)?.recyclerView?.adapter as? BookingListAdapter

  override fun showError(message: String?, isFullscreen: Boolean) {
    updateUi {
      if (isFullscreen) {
        // Flipper children: 0 list, 1 loading, 2 error, 3 error with support.
        viewFlipper.displayedChild = 2
        headerBinding.run {
          messageView.text = message
          // Retrying calls loadMore, which with nothing cached reloads the first page.
          tryAgainBtn.setThrottledClickListener { presenter?.loadMore() }
        }
      } else {
        rideAdapter?.addErrorMessage(message)
      }
    }
  }

  override fun showBookings(bookings: List<Any>) {
    updateUi {
      titleLabel.isVisible = false
      // Passed as a mutable copy so the adapter can add rows to it.
      rideAdapter?.setItems(bookings.toMutableList())
      viewFlipper.displayedChild = 0
    }
  }

  override fun showLoading(isFullscreen: Boolean) {
    updateUi {
      if (isFullscreen)
        viewFlipper.displayedChild = 1
      else
        recyclerView.post { rideAdapter?.showLoading() }
    }
  }

  override fun showRidesSince(sinceDate: String) {
    rideAdapter?.addNoMoreItems(sinceDate) {
      presenter?.contactUs()
    }
  }

  override fun showErrorWithSupport(sinceDate: String) {
    updateUi {
      descriptionText.setLinks(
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

  override fun initView(savedInstanceState: Bundle?) {
    bind(
        binding = FlipperScreenBinding.inflate(layoutInflater),
        presenter = getViewModel<RideHistoryContract.BasePresenter>(),
        callback = {
          attachFooter(footerView)
          bannerBinding.run {
            bindScrollableHeader(
                title = R.string.ridehistory_title.getStringOrEmpty(),
                label = label,
                appBar = appBar,
                recyclerView = recyclerView,
            )
            backBtn.setThrottledClickListener { presenter?.onBackPressed() }
          }
          recyclerView.adapter = BookingListAdapter(
              onLoadMoreListener = { presenter?.loadMore() },
              onRideClick = { presenter?.openBooking(it) },
              onRetryListener = { presenter?.loadMore() },
          )
        },
        savedInstanceState = savedInstanceState,
    )
  }
}
