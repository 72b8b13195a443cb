/*
 * Renders a booking's payment history from presenter calls and sends button taps back to the
 * presenter. Every setter goes through updateUi on the bound layout. The presenter comes from Koin
 * with the BOOKING_ID argument that BookingNavigator.showBooking puts in. progressBar and
 * errorText are shared: loading shows the progress and hides the error, an error does the reverse,
 * and the download messages reuse errorText.
 */
package app.payment2

import android.os.Bundle
import android.widget.Button
import androidx.core.view.isVisible
import app.ui.binding.PaymentHistoryBinding
import app.view.ext.getArgumentValue
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.model.Invoice
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A booking's payment history inside the ride history screen: one block a rental, the amounts with
 * the total, the way to its charges and the invoice downloads.
 */
class PaymentHistoryView : BookingNavigator.BookingView() {

    override fun setLoading() = updateUi {
        progressBar.isVisible = true
        errorText.isVisible = false
    }

    override fun showRentalItems(items: List<RentalPaymentItem>) = updateUi {
        // Each rental's price names and amounts are paired line by line, and zip stops at the
        // shorter list. For example, names Unlock and Ride with amounts 1.00 and 3.50 give the
        // lines Unlock: 1.00 and Ride: 3.50 under the vehicle-and-state line. Rentals are
        // separated by a blank line.
        rentalsText.text = items.joinToString("\n\n") { item ->
            "${item.vehicleName} - ${item.state}\n" + item.priceNames.lines()
                .zip(item.amounts.lines()) { name, amount -> "$name: $amount" }.joinToString("\n")
        }
    }

    override fun showPaymentDetail(detail: PaymentDetailItem) = updateUi {
        // Absent parts are dropped before joining, but the total line is always appended.
        detailText.text = listOfNotNull(
            detail.discount, detail.theftInsurance, detail.reservation, detail.penalties,
        ).joinToString("\n") { (name, amount) -> "$name: $amount" }
            .plus("\n${R.string.total.getStringOrEmpty()}: ${detail.total}")
    }

    override fun setInvoicesAvailable(available: Boolean) = updateUi {
        invoicesButton.isVisible = available
    }

    override fun showError(message: String?) = updateUi {
        progressBar.isVisible = false
        errorText.isVisible = true
        errorText.text = message
    }

    override fun setRefreshing(refreshing: Boolean) = updateUi {
        progressBar.isVisible = refreshing
    }

    /** The last entry, when there is more than one invoice, downloads them all. */
    override fun showInvoiceList(invoices: List<Invoice>, count: Int) = updateUi {
        // Cleared first, so a repeated call replaces the buttons rather than adding to them.
        invoiceList.removeAllViews()
        (0 until count).forEach { index ->
            val invoice = invoices.getOrNull(index)
            // An index past the end of invoices gives null and an all-invoices button. With two
            // invoices and count 3, the buttons are the two invoices and then all of them; with
            // count at most the list size, there is no all button.
            invoiceList.addView(Button(root.context).apply {
                text = invoice?.let { R.string.payment_history_invoice.getStringOrEmpty().format(it.id) }
                    ?: R.string.payment_history_all_invoices.getStringOrEmpty()
                setThrottledClickListener {
                    if (invoice != null) presenter?.onInvoiceSelected(invoice) else presenter?.onInvoicesLoaded(invoices)
                }
            })
        }
    }

    override fun onDownloadStart() = updateUi { errorText.text = R.string.payment_history_download_started.getStringOrEmpty(); errorText.isVisible = true }

    /**
     * Changes only the text, because errorText stays visible from onDownloadStart.
     */
    override fun onDownloadSuccess() = updateUi { errorText.text = R.string.payment_history_download_done.getStringOrEmpty() }

    override fun onDownloadError() = updateUi { errorText.text = R.string.payment_history_download_failed.getStringOrEmpty() }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = PaymentHistoryBinding.inflate(layoutInflater),
            presenter = getViewModel<BookingNavigator.Presenter> { parametersOf(getArgumentValue<Int>("BOOKING_ID")) },
            onLayoutBound = {
                it.chargesButton.setThrottledClickListener { presenter?.cancelPayment() }
                it.invoicesButton.setThrottledClickListener { presenter?.onRefresh() }
            },
            state = savedInstanceState,
        )
    }
}
