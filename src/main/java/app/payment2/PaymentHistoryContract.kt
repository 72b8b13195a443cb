package app.payment2

import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.core2.MvpView
import app.core2.Navigator
import bike.donkey.core.model.Invoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvp.BaseScreenFragment

/** The payment history of one booking: its rentals, the payment detail and the invoices. */
object PaymentHistoryContract {

    interface View<B : ViewBinding> : MvpView<BasePresenter, B> {
        fun setLoading()
        fun showRentalItems(items: List<RentalPaymentItem>)
        fun showPaymentDetail(detail: PaymentDetailItem)
        fun setInvoicesAvailable(available: Boolean)
        fun showError(message: String?)
        fun setRefreshing(refreshing: Boolean)
        fun requestWriteStorage(onResult: (Boolean) -> Unit)
        fun onDownloadStart()
        fun onDownloadSuccess()
        fun onDownloadError()

        /** count is the number of rows the list shows for these invoices. */
        fun showInvoiceList(invoices: List<Invoice>, count: Int)
    }

    abstract class BasePresenter : BaseScreenFragment<View<*>>() {
        /** The screen that navigates on the presenter's behalf; null while no view is attached. */
        protected val host: Navigator? get() = view

        abstract fun cancelPayment()
        abstract fun onInvoicesLoaded(invoices: List<Invoice>)
        abstract fun onRefresh()
        abstract fun onInvoiceSelected(invoice: Invoice)

        open fun onResume() = Unit

        /** Runs block for as long as the presenter lives. */
        protected fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
    }
}
