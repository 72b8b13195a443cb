/*
 * Loads one booking's payment history, turns it into display rows and totals, and starts invoice
 * downloads. onCreate fetches the history and runs it through mapPaymentState, which also stores
 * the raw result in paymentHistory. It then sends the rental rows and payment detail to the view.
 * The invoice actions that come later read paymentHistory, so onRefresh and the invoice-available
 * flag depend on an earlier fetch that succeeded. Before Android 11, downloads first pass through
 * a storage-permission request.
 */
package app.payment2

import analytics.AnalyticsTrackers
import android.os.Build
import android.os.Bundle
import app.booking.ChargeDetailScreen
import app.network.result.CallResult
import app.rental4.BookingRepository2
import app.view.ext.formatAmount
import app.view.ext.formatCurrency
import app.view.ext.formatDuration
import bike.donkey.core.android.model.Cost
import bike.donkey.core.android.model.PaymentHistory
import bike.donkey.core.android.model.extensions.formatted
import bike.donkey.core.android.model.extensions.totalByCurrency
import app.network.result.map
import app.network.result.toResult
import bike.donkey.core.model.Invoice
import checks.absValue
import checks.bigDecimalOrZero
import checks.intOrZero
import checks.minutesToMillis
import checks.orFalse
import checks.takeIfNotEmpty
import checks.toBigDecimal
import app.device.AnalyticsTracker
import java.math.BigDecimal
import java.util.Currency
import resources.StringResolver

class PaymentHistoryPresenter(
        private val bookingId: Int,
        private val history: BookingRepository2,
        private val device: AnalyticsTracker,
        private val strings: StringResolver,
        private val tracking: AnalyticsTrackers

) : BookingNavigator.Presenter() {

    /**
     * Set only inside the success mapping of mapPaymentState. It stays null until a fetch
     * succeeds, and while it is null onRefresh shows nothing.
     */
    private var paymentHistory: PaymentHistory? = null

    /**
     * Each optional row is a label-to-amount pair, and it is null when its source is missing. The
     * total adds every Cost through totalByCurrency. For example, rentals 10, discount 2,
     * insurance 3 and no reservation give the costs 10, -2, 3 and 0.
     */
    private suspend fun CallResult<PaymentHistory>.mapPaymentState(): CallResult<PaymentDetailItem> {
        return map { history ->
            paymentHistory = history
            val booking = history.booking
            val currency = booking?.currency
            val paymentItems = mapRentals(currency, booking?.rentals)
            // The sum of every price item across all rentals. It falls back through
            // bigDecimalOrZero when there is no booking or no rentals.
            val atRentTotalPrice = booking?.rentals
                    ?.flatMap { it.priceItems }
                    ?.sumOf { it.amount }
                    .bigDecimalOrZero()
            val atRentTotalPriceSum = atRentTotalPrice.formatAmount(currency)
            // The row shows the absolute discount, while discountAmount negates it. A stored
            // discount of +5 or -5 therefore shows as 5 and always lowers the total.
            val discount = booking?.discount?.let {
                strings.format(R.string.payment_discount_fmt, it.percentage.intOrZero().toString()) to
                        it.amount.absValue().formatAmount(currency)
            }
            // Only a strictly positive amount produces a row, so a zero amount gives null.
            val insurance = booking?.insurance
                    ?.takeIf { it.amount > BigDecimal.ZERO }
                    ?.let {
                        strings.format(R.string.payment_insurance_fmt, it.days.toString()) to
                                it.amount.formatAmount(currency)
                    }
            val reservation = booking?.reservation
                    ?.takeIf { it.amount > 0.toBigDecimal() }
                    ?.let {
                        strings.format(R.string.payment_reservation_fmt, it.count.toString()) to
                                it.amount.formatAmount(currency)
                    }

            // One line per currency with the summed refund amount
            val refundTotalPrice = history.refunds.takeIfNotEmpty()
                    ?.groupBy { it.currency }
                    ?.entries
                    ?.joinToString(separator = "\n") { entry ->
                        entry.value.fold(BigDecimal.valueOf(0), { sum: BigDecimal, element: Cost -> sum.plus(element.amount) })
                                .formatCurrency(entry.key)
                    }

            // The label counts the penalties. Their amounts are listed one per line, each in its
            // own currency, and are not summed the way refunds are.
            val penaltyTotalPriceSum = history.penalties.takeIfNotEmpty()
                    ?.let { penalties ->
                        strings.format(R.string.payment_penalty_fmt, penalties.size.toString()) to
                                penalties.joinToString(separator = "\n") { it.amount.formatAmount(it.currency) }
                    }
            val discountAmount = booking?.discount?.amount?.absValue()?.negate()
            val insuranceAmount = booking?.insurance?.amount
            val reservationAmount = booking?.reservation?.amount
            // The four booking-level costs all use the booking's currencyCode, and a missing
            // amount enters as zero.
            val rentals = mutableListOf(Cost(atRentTotalPrice, booking?.currencyCode),
                    Cost(discountAmount.bigDecimalOrZero(), booking?.currencyCode),
                    Cost(insuranceAmount.bigDecimalOrZero(), booking?.currencyCode),
                    Cost(reservationAmount.bigDecimalOrZero(), booking?.currencyCode))
            // Refunds enter the total as negative amounts, like the discount above, while
            // penalties keep their sign.
            rentals.addAll(history.refunds.map { Cost(it.amount.absValue().negate(), it.currencyCode) })
            rentals.addAll(history.penalties.map { Cost(it.amount, it.currencyCode) })
            val total = rentals.totalByCurrency.formatted
            PaymentDetailItem(paymentItems, atRentTotalPriceSum, discount, insurance, reservation,
                    refundTotalPrice, penaltyTotalPriceSum, total)
        }
    }

    /**
     * Builds one row per rental. Each price item adds one line to three newline-joined columns
     * (label, duration, amount), so the lines match up by position. The label uses the type's
     * string first, then the item name, then an empty string.
     */
    private fun mapRentals(currency: Currency?, rentals: List<PaymentHistory.Booking.Rental>?): List<RentalPaymentItem> {
        return rentals?.map { rental ->
            RentalPaymentItem(rental.vehicleName ?: "",
                    strings.get(rental.state.stringRes),
                    rental.priceItems.joinToString("\n", transform = { priceItem ->
                        priceItem.type.stringRes?.let(strings::get) ?: priceItem.name ?: ""
                    }),
                    rental.priceItems.joinToString("\n", transform = { it.minutes.minutesToMillis().formatDuration() }),
                    rental.priceItems.joinToString("\n", transform = { it.amount.formatAmount(currency) }))
        } ?: emptyList()
    }

    override fun onCreate(state: Bundle?) {
        // setRefreshing(false) runs after both success and failure.
        runAsyncSingle {
            view?.setLoading()
            val result = history.fetchPaymentHistory(bookingId)
            result.mapPaymentState().toResult()
                    .onSuccess {
                        view?.showRentalItems(it.rentalPaymentItems)
                        view?.showPaymentDetail(it)
                        // orFalse turns a null history or a null invoiceIds list into false.
                        view?.setInvoicesAvailable(paymentHistory?.invoiceIds?.isNotEmpty().orFalse())
                    }
                    .onFailure { view?.showError(it.message) }

            view?.setRefreshing(false)
        }
    }

    override fun cancelPayment() {
        // Does nothing when there is no view listener.
        getViewListener()?.let { with(ChargeDetailScreen) { it.showChargeDetail(bookingId) } }
    }

    /**
     * Both branches end in bindInvoices. If the permission is denied, the download is skipped
     * without telling the view.
     */
    override fun onInvoicesLoaded(invoices: List<Invoice>) {
        tracking.profileTracker.trackInvoicesRequested(true)
        // Before Android 11 the storage permission has to be granted before downloading
        val needStoragePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !device.hasStoragePermission()
        if (needStoragePermission) {
            view?.requestWriteStorage { granted ->
                if (granted) {
                    bindInvoices(invoices)
                }
            }
        } else {
            bindInvoices(invoices)
        }
    }

    private fun bindInvoices(invoices: List<Invoice>) {
        // The three callbacks report download start, success and error to the view.
        history.downloadInvoices(invoices, { view?.onDownloadStart() }, { view?.onDownloadSuccess() }, { view?.onDownloadError() })
    }

    override fun onRefresh() {
        // Tracking runs only when the repository returns the booking.
        history.getBooking(bookingId)?.let { tracking.profileTracker.trackInvoiceDownloaded(it) }

        val items = paymentHistory?.invoices
        if (items != null) {
            val view = view ?: return
            // The second argument is the size when there are 0 or 1 invoices, and size + 1
            // otherwise. For example, 3 invoices pass 4.
            view.showInvoiceList(items, items.size.takeIf { it <= 1 } ?: items.size + 1)
        }
    }

    override fun onInvoiceSelected(invoice: Invoice) {
        // onInvoicesLoaded then records trackInvoicesRequested(true) as well, so one selection
        // makes both tracking calls.
        tracking.profileTracker.trackInvoicesRequested(false)
        onInvoicesLoaded(listOf(invoice))
    }

    override fun onResumed() {
        super.onResumed()
        // The booking from getBooking is passed on even when it is null.
        tracking.settingsTracker.showPaymentDetailView(history.getBooking(bookingId))
    }
}
