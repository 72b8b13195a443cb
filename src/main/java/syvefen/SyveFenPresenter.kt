/*
 * Runs the end-of-rental screen by turning state updates from a RentalEndController into view
 * changes. routeAfterLockCheck attaches a listener and starts the flow with trySyveFen. The
 * listener maps each SyveFenState to a progress value, a dialog, or a finish result, which is 1
 * after Uploaded and 0 on cancel. Error dialogs record analytics, and their buttons either restart
 * the flow, return result 0, or open help or contact screens. onResumed either reattaches the
 * listener or loads an animation and then starts the flow, and clearResources detaches the
 * listener.
 */
package syvefen

import app.rental4.NearbyRepository
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.payment.adyen.RentalEndController
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.model.SyveFenState
import checks.getNoOpFunction1
import checks.intOrMinusOne
import checks.noOp
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.syvefen.notification.SyveFenNotifications
import com.cyvizo.bike.android.screens.support.SupportNavigator
import help.AccountSection
import kotlinx.coroutines.launch
import app.camera.PhotoCaptureSource
import app.rx.observeOnMainSingle
import resources.StringResolver

/**
 * withVehicle is read only when the controller is not ready on resume: true runs the lock check,
 * and false goes straight to the lost-vehicle dialog.
 */
class SyveFenPresenter(
    private val rentalId: Int,
    private val withVehicle: Boolean,
    private val rentals: RentalRepository,
    private val syveFenBleFlow: RentalEndController,
    private val settings: SettingsStore,
    private val nearby: NearbyRepository,
    private val strings: StringResolver,
    private val camera: PhotoCaptureSource,
    private val tracking: AnalyticsTrackers,
    private val ratings: RatingRepository
) : SyveFenBase() {

    /**
     * Counts SearchTimeout errors for the life of the presenter and is never reset here, so only
     * the first timeout gets the connection-failed dialog.
     */
    private var searchAttempts = 0
    /**
     * Each lazy runs its repository call once, on first access, and reuses the result for every
     * later access, including a null result.
     */
    private val rentalLazy = lazy { rentals.getRental(rentalId) }
    private val rentalStatusLazy = lazy { rentals.getRentalStatus(rentalId) }

    /**
     * Starting, Started and Ended change nothing on screen, and the other states drive progress,
     * dialogs or the screen result.
     */
    private val bleFlowListener = object : RentalEndController.RentalEndStateListener {
        override fun onStateChanged(state: SyveFenState) {
            when {
                state is SyveFenState.Starting -> noOp()
                state is SyveFenState.Started -> noOp()
                state is SyveFenState.CheckingLock -> showLockState(state)
                state is SyveFenState.WelvetecPhotoRequested -> {
                    view?.finishScreen()
                    view?.hideDialogs()
                }
                state is SyveFenState.Uploading -> {
                    view?.finishScreen()
                    // The title and vehicle type fall back to a default type when the rental or
                    // its vehicle is null.
                    view?.showVehicleTitle(strings.get(R.string.uploading_photo_title), getRental()?.vehicle?.type.orDefaultType())
                    view?.updateProgress(90)
                    // The ratings refresh is launched in the base class's scope, and the state
                    // handling does not wait for it.
                    scope.launch { ratings.refresh(true) }
                }
                state is SyveFenState.Uploaded -> {
                    view?.updateProgress(100)
                    // Result 1 marks a completed end of rental, while cancellation and every
                    // back-to-map button report 0.
                    view?.finishWithResult(1)
                }
                state is SyveFenState.Cancelled -> view?.finishWithResult(0)
                state is SyveFenState.Ended -> Unit
                state is SyveFenState.Error -> showError(state)
            }
        }
    }

    /**
     * Records a button press tagged with the END_RENTAL funnel and the dialog it came from,
     * whereas trackAction records that a dialog was shown.
     */
    private fun trackEvent(event: ButtonClick, view: AnalyticsView) {
        tracking.walletTracker.trackViewEvent(
            event = event,
            rental = getRental(),
            funnel = FunnelSource.END_RENTAL,
            view = view
        )
    }

    private fun trackAction(event: DialogEvent) {
        tracking.walletTracker.trackCompletedFunnelEvent(
            event = event,
            rental = getRental(),
            funnel = FunnelSource.END_RENTAL
        )
    }

    /**
     * The click is tracked even when no view is attached, but the contact screen opens only if one
     * is.
     */
    private fun contactSupport(analyticView: AnalyticsView, contactUsEntryPoint: ContactUsEntryPoint) {
        trackEvent(ButtonClick.CONTACT_SUPPORT, analyticView)
        view?.let {
            with(ContactUsRouter) { it.showContactUs(contactUsEntryPoint, rentalId) }
        }
    }

    /**
     * Delegates to finishScreen, and is called before the progress updates for Connecting and
     * Connected.
     */
    private fun hideSpinner() {
        view?.finishScreen()
    }

    /**
     * Post-increment returns the old count, so the first call gives 0 and each later call gives 1,
     * 2, and so on.
     */
    private fun nextSearchAttempt(): Int {
        return searchAttempts++
    }

    private fun getRental() = rentalLazy.value
    private fun getRentalStatus() = rentalStatusLazy.value

    /**
     * The Offline retry passes true and skips the lock check, while the tryAgain buttons for
     * Unlocked and connection-failed pass false and run it again.
     */
    private fun showError(error: SyveFenState.Error) {
        when (error) {
            is SyveFenState.Error.Offline -> {
                trackAction(DialogEvent.CONNECT_TO_INTERNET)
                view?.showRetryDialog {
                    routeAfterLockCheck(true)
                }
            }
            is SyveFenState.Error.LockTimeout -> view?.showNoVehicleDialog()
            is SyveFenState.Error.SearchTimeout -> if (nextSearchAttempt() == 0) { showConnectionFailed() } else { showEndingWithoutLock() }
            is SyveFenState.Error.Unlocked -> {
                view?.let {
                    it.showPaymentDialog(
                        tryAgain = {
                            trackEvent(ButtonClick.TRY_AGAIN, AnalyticsView.LOCK_UNLOCKED)
                            routeAfterLockCheck(false)
                        },
                        backToMap = {
                            trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.LOCK_UNLOCKED)
                            view?.onResult(0)
                        },
                        moreInfo = {
                            trackEvent(ButtonClick.MORE_INFO, AnalyticsView.LOCK_UNLOCKED)
                            view?.let { current -> with(SupportNavigator) { current.showHelp(AccountSection.CANT_LOCK) } }
                        },
                        contactSupport = {
                            contactSupport(AnalyticsView.LOCK_UNLOCKED, ContactUsEntryPoint.LOCK_UNLOCKED)
                        }
                    )
                }
            }
            is SyveFenState.Error.Other -> view?.showError(error.message)
        }
    }

    /**
     * Progress climbs through Connecting 50, Connected 60, SendingCommand 65 and ReadyForAction
     * 70, then Uploading sets 90 and Uploaded sets 100. Searching shows the empty state without
     * touching progress.
     */
    private fun showLockState(lockState: SyveFenState.CheckingLock) {
        when (lockState) {
            is SyveFenState.CheckingLock.Searching -> view?.showEmpty()
            is SyveFenState.CheckingLock.Connecting -> {
                hideSpinner()
                view?.showCompleted()
                view?.updateProgress(50)
            }
            is SyveFenState.CheckingLock.Connected -> {
                hideSpinner()
                view?.showLoading()
                view?.updateProgress(60)
            }
            is SyveFenState.CheckingLock.SendingCommand -> {
                view?.hideLoading()
                view?.updateProgress(65)
            }
            is SyveFenState.CheckingLock.ReadyForAction -> {
                view?.showRetry()
                view?.updateProgress(70)
            }
            is SyveFenState.CheckingLock.Locked -> view?.showVehicleDetails(
                strings.get(R.string.uploading_photo_title),
                getRental()?.vehicle?.type.orDefaultType()
            )
        }
    }

    private fun showConnectionFailed() {
        trackAction(DialogEvent.CONNECTION_FAILED)
        // A null status counts as false, which also picks CONTINUE instead of TRY_AGAIN as the
        // tracked button.
        val attemptedWithVehicle = getRentalStatus()?.attemptedWithVehicle.orFalse()
        view?.let {
            it.showRentalDialog(
                attemptedWithVehicle = attemptedWithVehicle,
                tryAgain = {
                    trackEvent(if (attemptedWithVehicle) ButtonClick.TRY_AGAIN else ButtonClick.CONTINUE, AnalyticsView.CONNECTION_FAILED)
                    routeAfterLockCheck(false)
                },
                backToMap = {
                    trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.CONNECTION_FAILED)
                    view?.onResult(0)
                },
                moreInfo = {
                    trackEvent(ButtonClick.MORE_INFO, AnalyticsView.CONNECTION_FAILED)
                    view?.let { current -> with(SupportNavigator) { current.showHelp(AccountSection.CANT_LOCK) } }
                }
            )
        }
    }

    private fun showEndingWithoutLock() {
        trackAction(DialogEvent.ENDING_WITHOUT_LOCK)
        view?.let {
            // A missing rental, hub or account id becomes -1 through intOrMinusOne before the
            // account lookup.
            val account = nearby.getAccount(getRental()?.hub?.accountId.intOrMinusOne())
            val missingVehicleFee = account.getLostVehicleFee(getRental()?.vehicle?.type.orDefaultType())
            // The three lambdas are positional: more info, then contact support, then back to map.
            it.showLostVehicleDialog(missingVehicleFee, {
                trackEvent(ButtonClick.MORE_INFO, AnalyticsView.ENDING_WITHOUT_LOCK)
                view?.let { current -> with(SupportNavigator) { current.showHelp(AccountSection.CANT_LOCK) } }
            }, {
                contactSupport(AnalyticsView.ENDING_WITHOUT_LOCK, ContactUsEntryPoint.ENDING_WITHOUT_LOCK)
            }, {
                trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.ENDING_WITHOUT_LOCK)
                view?.onResult(0)
            })
        }
    }

    private fun routeAfterLockCheck(skipLockCheck: Boolean) {
        // The listener is attached before trySyveFen so that states emitted during the call
        // reach this presenter. It is detached again when the call returns false.
        syveFenBleFlow.addListener(bleFlowListener)
        if (syveFenBleFlow.trySyveFen(rentalId, skipLockCheck)) {
            // When trySyveFen returns true the listener stays attached and the flow notification
            // is opened for this rental.
            view?.let { with(SyveFenNotifications) { it.openSyveFen(rentalId) } }
        } else {
            syveFenBleFlow.removeListener(bleFlowListener)
            view?.onResult(0)
            view?.let { with(SyveFenNotifications) { it.dismiss() } }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // When the controller reports ready, only the listener is reattached and no new flow is
        // started.
        if (syveFenBleFlow.isReady()) {
            syveFenBleFlow.addListener(bleFlowListener)
        } else {
            settings.loadSingle(R.raw.endrentalanimation_v2)
                .observeOnMainSingle()
                .doOnSuccess { loaded -> view?.showAnimation(loaded) }
                .doFinally {
                    if (withVehicle) routeAfterLockCheck(false) else showEndingWithoutLock()
                }
                .request()
        }
    }

    override fun onCreate(state: Bundle?) {
        // The permission result is ignored through a no-op callback, so the flow does not depend
        // on the user's answer.
        view?.requestNotificationPermission(getNoOpFunction1())
    }

    override fun clearResources() {
        // Detaching first stops the controller from delivering states to this presenter after its
        // resources are cleared.
        syveFenBleFlow.removeListener(bleFlowListener)
        super.clearResources()
    }

    override fun onBackPressed() {
        // Only a true result from cancel closes the screen with 0, and on false the screen stays
        // open.
        val syveFen = syveFenBleFlow.cancel()
        if (syveFen) view?.onResult(0)
    }

    override fun onPrimaryAction() {
        // Bypass the lock check and continue the flow
        trackEvent(ButtonClick.END_ANYWAY, AnalyticsView.ENDING_WITHOUT_LOCK)
        // The lock is disabled on the controller before the flow is restarted with the lock check
        // skipped.
        syveFenBleFlow.setLockEnabled(false)
        routeAfterLockCheck(true)
    }

    override fun onSecondaryAction() {
        viewModelScope.launch {
            // A failed capture gives null from getOrNull, so nothing is submitted. Otherwise the
            // result is destructured into the file and its length.
            camera.capturePhoto().getOrNull()?.let { (file, length) ->
                syveFenBleFlow.submitPhoto(file, length)
            }
        }
    }
}
