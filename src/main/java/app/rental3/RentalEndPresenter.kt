/*
 * Base presenter for the rental-end flow, giving subclasses repository reads, analytics helpers
 * and request plumbing for their RentalEndActions. view and updates stay null until bindView, so
 * code reading them must handle null. Rx requests started through request join one
 * CompositeDisposable, which unbind clears along with the coroutine scope and both view
 * references. Errors pass through handleError to either a re-login prompt or the caller's handler.
 * confirmProcess chains a dialog into a delayed device enable request.
 */
package app.rental3

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource
import app.core2.ActivityContext
import app.core2.LoginAwareContext
import app.device.AnalyticsTracker
import app.rental2.RentalMode
import com.cyvizo.bike.android.R
import app.dialogs.showConfirmSimpleDialogRes
import app.network.errors.dispatch
import app.payment.adyen.SyveFenActions
import app.rx.subscribeIntoCompletable
import app.rx.subscribeIntoSingle
import resources.StringResolver
import app.time.TimeoutTimer
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.networking.errors.UnauthorizedError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class RentalEndPresenter(
    protected val rentalId: Int,
    protected val rentals: RentalRepository,
    protected val endNavFlow: SyveFenActions,
    protected val tracking: AnalyticsTrackers,
    protected val device: AnalyticsTracker,
    protected val settings: SettingsStore,
    protected val strings: StringResolver,
    private val user: UserRepository,
) : RentalEndActions, RentalDialogHost {

    /**
     * Set only by bindView and unbind; subclasses can read it but must expect null.
     */
    protected var view: ActivityContext? = null
        private set
    protected var updates: SyveFenView? = null
        private set
    /**
     * Holds every subscription made through request; clear() in unbind disposes them but leaves
     * the container usable for a later bindView.
     */
    protected val disposables = CompositeDisposable()
    protected val debouncer = TimeoutTimer()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; once unbind cancels it,
     * the scope stays cancelled even if a view is bound again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Not cached: each access asks the repository again, so two reads may differ.
     */
    protected val rental: Rental?
        get() = rentals.getRental(rentalId)

    protected val rentalStatus: RentalStatus?
        get() = rentals.getRentalStatus(rentalId)

    protected fun logEvent(event: DialogEvent) {
        tracking.walletTracker.trackCompletedFunnelEvent(event, rental, FunnelSource.END_RENTAL)
    }

    protected fun logAnalyticsEvent(event: ButtonClick, analyticView: AnalyticsView) {
        tracking.walletTracker.trackViewEvent(event, rental, FunnelSource.END_RENTAL, analyticView)
    }

    protected fun Completable.request(onlyFresh: Boolean = false): Disposable =
        subscribeIntoCompletable(disposables, onlyFresh)

    protected fun <T : Any> Single<T>.request(onlyFresh: Boolean = false): Disposable =
        subscribeIntoSingle(disposables, onlyFresh)

    /**
     * Reports the error; an unauthorized error on a login-aware view clears the user's caches
     * and asks for a new login, any other error goes to [onError].
     */
    private fun handleError(error: Throwable, onError: ((Throwable) -> Unit)?) {
        error.dispatch {
            tracking.accountTracker.trackApiError(it.message, it.statusCode)
        }
        // The view is checked when the error occurs. If unbind already ran, view is null and the
        // error goes to onError instead of the login prompt.
        if (error is UnauthorizedError && view is LoginAwareContext) {
            user.clearCaches()
            (view as? LoginAwareContext)?.promptLogin()
        } else {
            onError?.invoke(error)
        }
    }

    /**
     * doOnError only adds a side effect; the error still reaches downstream subscribers.
     */
    protected fun <T : Any> Single<T>.handleSingleErrors(onError: ((Throwable) -> Unit)?): Single<T> =
        doOnError { handleError(it, onError) }

    protected fun Completable.handleCompletableErrors(onError: ((Throwable) -> Unit)?): Completable =
        doOnError { handleError(it, onError) }

    /**
     * Shows the confirmation dialog for the given process; confirming starts the resolution check.
     */
    protected fun ActivityContext.confirmProcess(process: RentalProcess2, onResolution: (Boolean) -> Unit) {
        // The when is exhaustive over the enum, so a new RentalProcess2 constant will not compile
        // until it gets a message here; UNLOCK and SWITCH_VEHICLE share one text.
        val message = when (process) {
            RentalProcess2.UNLOCK, RentalProcess2.SWITCH_VEHICLE -> R.string.bike_confirmed
            RentalProcess2.LOCK -> R.string.lock_automatically
            RentalProcess2.END_RENTAL -> R.string.finish_active_rental
        }
        showConfirmSimpleDialogRes(message, R.string.tone_media_ring, {
            checkResolution(onResolution)
        })
    }

    private fun checkResolution(onResolution: (Boolean) -> Unit) {
        view?.let { showTurningOnBluetooth(it) }

        device.requestEnable { result ->
            // Wait a second before updating the view and reporting the result
            debouncer.scheduleMillis(1000L) {
                // view is re-read after the delay. If unbind ran meanwhile, the indicator update
                // is skipped while onResolution still runs.
                view?.let { showTurningOnBluetooth(it, false) }
                onResolution(result)
            }
        }
    }

    open fun bindView(view: ActivityContext?, updates: SyveFenView) {
        this.view = view
        this.updates = updates
        endNavFlow.attachView(view)
    }

    open fun unbind() {
        scope.coroutineContext.cancel()
        disposables.clear()
        updates = null
        view = null
    }

    protected fun onLockClicked(lockClick: () -> Unit) {
        // The first lock try is saved before the dialog, even when no view is bound; a missing
        // rental or vehicle falls back through orDefaultType.
        rentalStatus?.saveFirstLockTry()
        view?.let {
            RentalDialogHost.RentalDialogs.createLockDialog(this, it, rental?.vehicle?.type.orDefaultType(), lockClick)
        }
    }

    enum class RentalProcess2 {
        UNLOCK, LOCK, END_RENTAL, SWITCH_VEHICLE
    }

    interface SyveFenView {
        fun onFinished()
        fun onModeChanged(newMode: RentalMode)
        fun onDropoffSelected(selectedDropoffId: String)
    }

    private companion object
}
