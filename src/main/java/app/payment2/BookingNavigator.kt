package app.payment2

import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.ScreenHost
import app.ui.binding.PaymentHistoryBinding
import bike.donkey.core.model.Invoice
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import mvp.BasePresenter
import mvp.BaseView

/**
 * The payment history of one booking (its rentals' charges and invoices), shown inside the ride
 * history screen, and the way there.
 */
object BookingNavigator {
    val screenKey: String = "payment_history"

    interface Host : ActivityContext, ScreenHost

    abstract class BookingView : BaseView<BookingView, Host, Any, Presenter, PaymentHistoryBinding>() {
        abstract fun setLoading()
        abstract fun showRentalItems(items: List<RentalPaymentItem>)
        abstract fun showPaymentDetail(detail: PaymentDetailItem)
        abstract fun setInvoicesAvailable(available: Boolean)
        abstract fun showError(message: String?)
        abstract fun setRefreshing(refreshing: Boolean)
        abstract fun onDownloadStart()
        abstract fun onDownloadSuccess()
        abstract fun onDownloadError()
        abstract fun showInvoiceList(invoices: List<Invoice>, count: Int)
    }

    abstract class Presenter : BasePresenter<BookingView, Host, Any>() {
        abstract fun cancelPayment()
        abstract fun onInvoicesLoaded(invoices: List<Invoice>)
        abstract fun onRefresh()
        abstract fun onInvoiceSelected(invoice: Invoice)
    }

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
