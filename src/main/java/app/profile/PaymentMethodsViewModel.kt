/*
 * Holds the state for the payment methods profile screen. onScreenShown logs a view, then either
 * fills the user fields and starts a load, or emits on event when the session is invalid. A load
 * fetches the user, then observes the selected payment method. Wallet balance updates become a
 * funds-added dialog, which clear() dismisses. replaceJob keeps at most one load running at a
 * time.
 */
package app.profile

import analytics.AnalyticsTrackers
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import errors.ErrorHandler
import app.flow.asFlow
import app.flow.collectIn
import app.flow.newScope
import app.network.result.CallResult
import app.rental4.PaymentMethodRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.view.ext.formatMoney
import bike.donkey.core.android.model.User
import checks.orFalse
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentMethodsViewModel(
    private val user: UserRepository,
    private val payment: PaymentMethodRepository,
    private val tracking: AnalyticsTrackers,
    private val errorHandler: ErrorHandler,
    private val wallet: WalletRepository
) : BaseViewModel<ProfileUiModel>(ProfileUiModel()) {
    /**
     * The buffer of one lets tryEmit succeed with no collector waiting. A second emit before
     * collection is dropped.
     */
    val event = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Tracks the current load so replaceJob can cancel it.
     */
    private var job: Job = newScope()

    init {
        wallet.balanceFlow.collectIn(viewModelScope) { money ->
            val announcement = money?.formatMoney()?.let { ProfileUiModel.ProfileDialog.FundsAdded(it) }
            // A null balance gives a null dialog, so setting the balance to null also hides the
            // dialog.
            state().update { it.copy(dialog = announcement) }
        }
    }

    private fun setUser(user: User?) {
        state().update {
            it.copy(
                isLoadingProfile = user == null,
                email = user?.email,
                phone = user?.phone,
                isEmailEditable = user?.isSso?.not().orFalse(),
            )
        }
    }

    private fun loadPaymentMethods() {
        replaceJob(viewModelScope.launch {
            val result = user.fetchUser()
            // On failure the payment method is never observed, so isPaymentMethodLoading keeps its
            // previous value.
            if (result is CallResult.Fail) errorHandler.handle(result.error)
            if (result is CallResult.Success) {
                setUser(result.data)
                // Without a selected method (or on failure) the screen shows no payment method
                payment.observeSelectedPaymentMethod()
                    .asFlow<PaymentMethod?>()
                    .onStart { state().update { it.copy(isPaymentMethodLoading = true) } }
                    .onEmpty { emit(null) }
                    .catch { emit(null) }
                    .collectIn(this, ::showPaymentOption)
            }
        })
    }

    fun clear() {
        wallet.setBalance(null)
        state().update { it.copy(dialog = null) }
    }

    fun onScreenShown() {
        tracking.settingsTracker.showAddPaymentMethodView()
        if (user.isSessionValid()) {
            setUser(user.getUser())
            loadPaymentMethods()
        } else {
            event.tryEmit(Unit)
        }
    }

    private fun replaceJob(value: Job) {
        // Cancelling the old load first stops two loads from racing to update the state.
        job.cancel()
        job = value
    }

    private fun showPaymentOption(method: PaymentMethod?) {
        state().update { it.copy(paymentMethod = method, isPaymentMethodLoading = false) }
    }
}
