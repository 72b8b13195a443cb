/*
 * Drives the rental-end lock flow: it starts the rental-end controller, listens to its state
 * changes and turns each one into an update of the shared UI model (step, page, progress, dialogs,
 * close and notification events). Control enters through attemptBleLock, which registers the
 * listener and asks the controller to start. onBleStateChanged then routes each state, sending
 * errors through handleError and the retry counter to the connection-failed or ending-without-lock
 * dialogs. The rental and its status are each fetched once and shared by tracking and dialog
 * building. The listener is attached in init only when the controller reports ready, and detached
 * in onCleared.
 */
package syvefen

import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.camera.ActionCancelledException
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.model.SyveFenState
import checks.intOrMinusOne
import checks.orFalse
import events.Event
import events.toEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.camera.PhotoCaptureSource
import app.payment.adyen.RentalEndController
import app.rental4.NearbyRepository
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import viewmodel.BaseViewModel

class SyveFenViewModel(
    private val rentalId: Int,
    private val rentals: RentalRepository,
    private val syveFenBleFlow: RentalEndController,
    private val nearby: NearbyRepository,
    private val camera: PhotoCaptureSource,
    private val tracking: AnalyticsTrackers,
    private val ratings: RatingRepository,
) : BaseViewModel<SyveFenUiModel>(SyveFenUiModel()) {

    /**
     * Each lookup runs once, on first use, and its first result is reused for the view model's
     * lifetime; callers treat the value as nullable.
     */
    private val rentalLazy = lazy { rentals.getRental(rentalId) }
    private val rentalStatusLazy = lazy { rentals.getRentalStatus(rentalId) }

    /**
     * Funnel events are always tagged with the END_RENTAL source and the cached rental.
     */
    private fun trackSyveFenEvent(event: DialogEvent) =
        tracking.walletTracker.trackCompletedFunnelEvent(event, currentRental(), FunnelSource.END_RENTAL)

    fun trackSyveFenEventWithView(event: ButtonClick, view: AnalyticsView) =
        tracking.walletTracker.trackViewEvent(event, currentRental(), FunnelSource.END_RENTAL, view)

    private fun currentRental() = rentalLazy.value
    private fun currentRentalStatus() = rentalStatusLazy.value

    /**
     * Counts search timeouts for the whole lifetime of the view model and is never reset.
     */
    private var attemptCount = 0
    /**
     * Postfix increment returns the previous value, so the first call yields 0.
     */
    private fun incrementAttemptCount() = attemptCount++

    private val bleStateListener = RentalEndController.RentalEndStateListener(::onBleStateChanged)

    /**
     * A user cancellation (ActionCancelledException) is ignored, so no dialog appears; any other
     * failure is tracked and shows CameraError. On success the file and its length go to the
     * controller.
     */
    fun beginPhotoUpload() {
        viewModelScope.launch {
            camera.capturePhoto()
                .onFailure {
                    if (it !is ActionCancelledException) {
                        tracking.walletTracker.trackCameraUnavailable(currentRental())
                        mutableState.update { state -> state.copy(dialog = SyveFenUiModel.Dialog.CameraError) }
                    }
                }
                .onSuccess { (file, length) ->
                    syveFenBleFlow.submitPhoto(file, length)
                }
        }
    }

    fun handleCancelled() {
        // cancel() reports whether the screen should close; only then is a close event emitted,
        // carrying false, unlike the true sent after Uploaded.
        val postCancelAction = syveFenBleFlow.cancel()
        if (postCancelAction) mutableState.update { it.copy(closeAction = false.toEvent()) }
    }

    // The first retry reports a failed connection, later ones offer ending without a lock
    private fun handleRetry() {
        // Example: the first timeout gets ct = 0 and shows ConnectionFailed; the second gets ct =
        // 1 and shows EndWithoutConnection with requestVehiclePinning = true.
        val ct = incrementAttemptCount()
        if (ct == 0) handleConnectionFailed() else handleEndingWithoutLock(true)
    }

    private fun launchRatingSubmission() {
        viewModelScope.launch {
            ratings.refresh(true)
        }
    }

    /**
     * Only records the click; the UI state is not changed.
     */
    fun contactSupport() =
        trackSyveFenEventWithView(ButtonClick.CONTACT_SUPPORT, AnalyticsView.ENDING_WITHOUT_LOCK)

    /**
     * Same controller reset as continueWithoutPhoto, but any open dialog stays.
     */
    fun stopBleFlow() = syveFenBleFlow.reset()

    /** The camera failed: the rental is uploaded without the parking photo (reset skips the photo prompt). */
    fun continueWithoutPhoto() {
        clearError()
        syveFenBleFlow.reset()
    }

    fun clearError() = mutableState.update { it.copy(dialog = null) }

    /**
     * Lock use is turned off before the flow restarts with skipLockCheck = true, so this second
     * run does not wait for the lock.
     */
    fun endAnyway() {
        trackSyveFenEventWithView(ButtonClick.END_ANYWAY, AnalyticsView.ENDING_WITHOUT_LOCK)
        syveFenBleFlow.setLockEnabled(false)
        attemptBleLock(true)
    }

    /**
     * Unlike handleCancelled, this always emits the close event, whatever the controller does with
     * the cancel.
     */
    fun cancelPendingBle() {
        syveFenBleFlow.cancel(true)
        mutableState.update { it.copy(closeAction = false.toEvent()) }
    }

    private fun handleError(error: SyveFenState.Error) {
        when (error) {
            is SyveFenState.Error.Offline -> {
                trackSyveFenEvent(DialogEvent.CONNECT_TO_INTERNET)
                mutableState.update { it.copy(dialog = SyveFenUiModel.Dialog.Offline) }
            }
            // A search timeout opens no dialog directly; the retry counter chooses which one to
            // show.
            SyveFenState.Error.SearchTimeout -> handleRetry()
            SyveFenState.Error.LockTimeout -> {
                mutableState.update { it.copy(dialog = SyveFenUiModel.Dialog.LockTimeout) }
            }
            SyveFenState.Error.Unlocked -> {
                mutableState.update { it.copy(dialog = SyveFenUiModel.Dialog.VehicleUnlocked) }
            }
            is SyveFenState.Error.Other -> {
                mutableState.update { it.copy(dialog = SyveFenUiModel.Dialog.OtherError(error.message)) }
            }
            else -> mutableState.update { it.copy(dialog = null) }
        }
    }

    /**
     * States not handled here, and Starting, Started and Ended, leave the UI untouched.
     */
    private fun onBleStateChanged(state: SyveFenState) {
        when (state) {
            is SyveFenState.Starting -> Unit
            is SyveFenState.Started -> Unit
            is SyveFenState.CheckingLock -> {
                // False only for Locked; that case schedules the switch to the upload look below.
                val postSearchAction = state != SyveFenState.CheckingLock.Locked
                val requiresPhoto = currentRental()?.welvetecPhotoRequired.orFalse()
                if (state == SyveFenState.CheckingLock.ReadyForAction) {
                    tracking.walletTracker.trackLockVehicleRequested(currentRental())
                }
                // showSteps is recomputed only on ReadyForAction and otherwise kept. Example: with
                // a photo required, ReadyForAction gives step 1 of 2, visible steps, no spinner,
                // and no close button, which only Searching shows.
                mutableState.update {
                    it.copy(
                        step = 1,
                        showSteps = if (state == SyveFenState.CheckingLock.ReadyForAction) {
                            requiresPhoto
                        } else it.showSteps,
                        stepsCount = if (requiresPhoto) 2 else 1,
                        page = SyveFenUiModel.Page.SyveFen,
                        showCloseButton = state == SyveFenState.CheckingLock.Searching,
                        showInfiniteProgress = state !in listOf(
                            SyveFenState.CheckingLock.Locked,
                            SyveFenState.CheckingLock.ReadyForAction
                        ),
                        state = state
                    )
                }

                if (!postSearchAction) {
                    // After 3000 ms the screen shows the Uploading look, but
                    // launchRatingSubmission is not called, because that happens only when the
                    // controller itself sends Uploading.
                    viewModelScope.launch {
                        delay(3000L)

                        mutableState.update {
                            it.copy(
                                showInfiniteProgress = true,
                                state = SyveFenState.Uploading
                            )
                        }
                    }
                }
            }
            // The photo page is always step 2 and hides the spinner while the photo is taken.
            SyveFenState.WelvetecPhotoRequested -> {
                mutableState.update {
                    it.copy(
                        step = 2,
                        page = SyveFenUiModel.Page.WelvetecPhoto,
                        showInfiniteProgress = false,
                        state = state
                    )
                }
            }
            SyveFenState.Uploading -> {
                // Refreshes ratings each time Uploading arrives, in its own coroutine, before the
                // UI update.
                launchRatingSubmission()
                mutableState.update {
                    it.copy(
                        showSteps = false,
                        page = SyveFenUiModel.Page.SyveFen,
                        showInfiniteProgress = true,
                        state = state
                    )
                }
            }
            // Emits a close event carrying true, which the UI sees once as an Event.
            SyveFenState.Uploaded -> {
                mutableState.update {
                    it.copy(
                        showSteps = false,
                        page = SyveFenUiModel.Page.SyveFen,
                        showInfiniteProgress = false,
                        state = state,
                        closeAction = Event(true)
                    )
                }
            }
            SyveFenState.Cancelled -> {
                handleCancelled()
            }
            SyveFenState.Ended -> Unit
            is SyveFenState.Error -> {
                handleError(state)
            }
            else -> Unit
        }
    }

    private fun handleConnectionFailed() {
        trackSyveFenEvent(DialogEvent.CONNECTION_FAILED)
        // If the rental status is missing, withVehicle is false.
        val withVehicle = currentRentalStatus()?.attemptedWithVehicle.orFalse()
        mutableState.update { it.copy(dialog = SyveFenUiModel.Dialog.ConnectionFailed(withVehicle)) }
    }

    fun handleEndingWithoutLock(requestVehiclePinning: Boolean = false) {
        trackSyveFenEvent(DialogEvent.ENDING_WITHOUT_LOCK)
        // The fee comes from the account of the rental's hub and the vehicle type; when the type
        // is null, orDefaultType supplies the type used.
        val type = currentRental()?.vehicle?.type
        val account = nearby.getAccount(currentRental()?.hub?.accountId.intOrMinusOne())
        val lostVehicleFee = account.getLostVehicleFee(type.orDefaultType())
        mutableState.update {
            it.copy(dialog = SyveFenUiModel.Dialog.EndWithoutConnection(lostVehicleFee, requestVehiclePinning))
        }
    }

    fun attemptBleLock(skipLockCheck: Boolean = false) {
        // The listener is added before the start attempt so that states sent while the flow starts
        // reach this view model.
        syveFenBleFlow.addListener(bleStateListener)
        val canStartBleFlow = syveFenBleFlow.trySyveFen(rentalId, skipLockCheck)

        // When the start is refused, the notification is hidden and the pending run is cancelled,
        // which also closes the screen with false.
        if (canStartBleFlow) {
            mutableState.update {
                it.copy(
                    notificationState = SyveFenUiModel.NotificationState.Show(rentalId).toEvent()
                )
            }
        } else {
            mutableState.update { it.copy(notificationState = SyveFenUiModel.NotificationState.Hide.toEvent()) }

            cancelPendingBle()
        }

    }

    init {
        // Only attaches to a controller that is already ready; nothing is started here, because
        // starting is left to attemptBleLock.
        if (syveFenBleFlow.isReady()) {
            syveFenBleFlow.addListener(bleStateListener)
        }

        // The photo title and message are fetched only when the rental has a booking id, and both
        // go into a single state update.
        currentRental()?.bookingId?.let { bookingId ->
            viewModelScope.launch {
                mutableState.update {
                    it.copy(
                        welvetecPhotoTitle = rentals.getWelvetecTitle(bookingId),
                        welvetecPhotoDescription = rentals.getWelvetecMessage(bookingId)
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching stops the controller from calling onBleStateChanged on a cleared view model.
        syveFenBleFlow.removeListener(bleStateListener)
    }

}
