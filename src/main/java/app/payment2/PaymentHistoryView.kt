package app.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.core2.ActivityContext
import app.core2.BaseFragment
import app.extras.Extras
import app.core2.MvpView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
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
class PaymentHistoryView : BaseFragment<PaymentHistoryBinding>(), PaymentHistoryContract.View<PaymentHistoryBinding> {

    private var presenter: PaymentHistoryContract.BasePresenter? = null
    private var onLayoutBound: ((PaymentHistoryBinding) -> Unit)? = null

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun getPresenter(): PaymentHistoryContract.BasePresenter? = presenter

    /** Closing goes through the hosting screen, as for the other fragment screens. */
    override fun popOrFinish(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        (activity as? ActivityContext)?.popOrFinish(resultCode, extras, enterAnim, exitAnim)
    }

    override fun finishWithResult(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        (activity as? ActivityContext)?.finishWithResult(resultCode, extras, enterAnim, exitAnim)
    }

    override fun showUpgradeRequired() {
        (activity as? MvpView<*, *>)?.showUpgradeRequired()
    }

    override fun injectWith(
        layout: Int?,
        binding: PaymentHistoryBinding?,
        presenter: PaymentHistoryContract.BasePresenter,
        onLayoutInflated: (() -> Unit)?,
        onLayoutBound: ((PaymentHistoryBinding) -> Unit)?,
        blockActivityClicks: Boolean,
        state: Bundle?,
    ) {
        setBinding(binding)
        this.presenter = presenter
        this.onLayoutBound = onLayoutBound
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onInitialize(savedInstanceState)
        presenter?.attachView(this)
        return requireNotNull(getBinding()).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()?.let { onLayoutBound?.invoke(it) }
        presenter?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onDestroyView() {
        presenter?.detachView()
        presenter = null
        super.onDestroyView()
    }


    override fun setLoading() = updateUi {
        progressBar.isVisible = true
        errorText.isVisible = false
    }

    override fun showRentalItems(items: List<RentalPaymentItem>) = updateUi {
        rentalsText.text = items.joinToString("\n\n") { item ->
            "${item.vehicleName} - ${item.state}\n" + item.priceNames.lines()
                .zip(item.amounts.lines()) { name, amount -> "$name: $amount" }.joinToString("\n")
        }
    }

    override fun showPaymentDetail(detail: PaymentDetailItem) = updateUi {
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
        invoiceList.removeAllViews()
        (0 until count).forEach { index ->
            val invoice = invoices.getOrNull(index)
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
