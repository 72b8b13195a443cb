/*
 * Defines the booking detail screen's contract and how to open it. The view declares what the
 * sheet can display: tabs, a rental, vehicle details, a summary, loading, an error with retry, and
 * fullscreen. The presenter receives the user's choices. Both are typed on the shared
 * BookingDetailHost. showBookingDetail picks the route from the navigator's type: inside the ride
 * history view it opens a RentalDetailSheet carrying the booking id with slide animations; any
 * other navigator hands the id to RideHistoryScreen.
 */
package app.ridehistory.detail

import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.ScreenHost
import app.map.MapController
import app.ui.binding.RentalDetailSheetBinding
import bike.donkey.core.android.model.RideHistory
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import mvp.BasePresenter
import mvp.BaseView

object BookingDetailRoute {

    /**
     * Passed with the booking id to RideHistoryScreen.show when the navigator is not the ride
     * history view itself.
     */
    val screenKey: String = "booking_detail"

    interface BookingDetailHost : ActivityContext, ScreenHost

    abstract class BookingDetailView : BaseView<BookingDetailView, BookingDetailHost, Any, BookingDetailPresenter, RentalDetailSheetBinding>() {
        abstract fun showTabs(tabs: List<RentalTabItem>)
        abstract fun showRental(rental: RideHistory.Rental)
        abstract fun showVehicleDetails(
            vehicleName: String,
            vehicleType: String,
            details: List<RentalDetailItem>
        )

        /**
         * When show is false the text and action arguments can be null; the nullable types allow
         * this.
         */
        abstract fun showSummary(
            show: Boolean,
            totalCost: String?,
            numberOfVehicles: String?,
            clickAction: (() -> Unit)?
        )

        abstract fun showLoading()
        /**
         * The view receives the retry action to run when the user taps try again.
         */
        abstract fun showError(message: String?, tryAgainClick: () -> Unit)
        /**
         * Callers that omit the argument enter fullscreen; pass false to leave it.
         */
        abstract fun showFullscreen(show: Boolean = true)
    }

    abstract class BookingDetailPresenter : BasePresenter<BookingDetailView, BookingDetailHost, Any>() {
        abstract fun onRentalSelected(rentalId: Int?)
        abstract fun onItemSelected(value: MapController)
        abstract fun onOptionSelected(option: ContactMethod, rental: RideHistory.Rental)
        abstract fun onStateChanged(newState: Int)
    }

    fun Navigator.showBookingDetail(bookingId: Int) {
        // Only the ride history view can host the sheet directly.
        if (this is RideHistoryScreen.RideHistoryViewBase) {
            // The booking id is stored under the key BOOKING_ID, so the sheet must read that same
            // key.
            to(RentalDetailSheet::class) { sheet ->
                sheet.putExtras("BOOKING_ID" to bookingId)
                // Animation resources for the sheet transition
                setTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left, com.cyvizo.bike.android.R.anim.slide_in_left, com.cyvizo.bike.android.R.anim.slide_out_right)
                // The transition is set before the sheet is swapped in, so the animations apply to
                // this replacement.
                replaceFragment(sheet)
            }
        } else {
            // Every other navigator delegates to RideHistoryScreen and passes this route's key
            // along with the booking id.
            with(RideHistoryScreen) { show(screenKey, bookingId) }
        }
    }
}
