/*
 * Runs a Bluetooth unlock of a rental's vehicle lock and mirrors each step into a Compose state,
 * tracker calls and a screen result code. onCreate starts the flow, which arms a timeout and then
 * lets lock updates move uiState through Searching, WeakSignal, Connecting, Connected and
 * SendingCommand, while the final result leads to Unlocked or Error. The callbacks and error paths
 * write the flags lockRequired and resultPending, and closeScreen and onResumed read them to pick
 * the code they hand back. resourceHolder holds the shared timer and the scheduled work, and its
 * pending work is cancelled once the lock is found or an error is reported.
 */
package com.cyvizo.bike.android.screens.unlocking

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import checks.getNoOpFunction0
import checks.orFalse
import checks.orTrue
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.unlocking.UnlockingScreen.UnlockingViewModelBase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.rental4.LockController
import app.rental4.RentalEventTracker
import app.rental4.RentalRepository
import app.device.AnalyticsTracker
import errorhandling.handle
import errors.ConnectionError
import extensions.isFreeFloating
import app.donkey.state.isPickedUp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import app.dropoff.LocationSource
import updates.LockUpdate
import resources.StringResolver
import app.pelnetro.TrackedEventTasks
import analytics.AnalyticsTrackers
import analytics.BleLockTimingTracker

class UnlockingPresenter(
    private val rentalId: Int,
    private val bluetooth: LockController,
    private val rentals: RentalRepository,
    private val locations: LocationSource,
    private val eventsScheduler: TrackedEventTasks,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
    private val events: RentalEventTracker,
    private val device: AnalyticsTracker
) : UnlockingViewModelBase() {

    /**
     * These lazy lookups run on first use, so each value is read once and reused. A null rental
     * leaves the lock, the pickup checks and every rental argument to the trackers null.
     */
    private val rental by lazy { rentals.getRental(rentalId) }
    private val rentalStatus by lazy { rentals.getRentalStatus(rentalId) }
    /**
     * This is evaluated on its first use, the trackStarted call, so every later event reports the
     * connection state from that moment.
     */
    private val canUnlock by lazy { bluetooth.isLockConnected(rental?.vehicle?.lock) }
    private val unlockType by lazy { BleLockTimingTracker.RentalAction.UNLOCK }
    private val uiState: MutableState<UnlockingState> = mutableStateOf(UnlockingState.Searching)
    /**
     * Only a successful unlock result sets this. Once it is true, later errors are ignored, and
     * closing or resuming finishes with code 1.
     */
    private var resultPending = false
    /**
     * This stays true until the lock is found or connected, and any error or timeout sets it back
     * to true. While it is true, closeScreen shuts Bluetooth down and returns code 0.
     */
    private var lockRequired = true
    private var lockNumber: Int? = null
    private var lockPin: String? = null

    override fun onResumed() {
        super.onResumed()
        // Coming back to the screen after a successful unlock finishes it with code 1 at once,
        // without waiting for the scheduled finish.
        if (resultPending) {
            view?.finishWithResult(1)
        }
    }

    override fun onCreate(state: Bundle?) {
        startUnlockFlow()
    }

    // Result code 0 when the lock was never reached, 1 once it has been unlocked
    override fun closeScreen() {
        // When the lock has been found but no result has arrived, neither branch matches, and
        // closing does nothing.
        when {
            lockRequired -> {
                bluetooth.shutdown()
                view?.finishWithResult(0)
            }
            resultPending -> view?.finishWithResult(1)
        }
    }

    override fun getState(): MutableState<UnlockingState> = uiState

    private fun reportError(error: ConnectionError) {
        // The pending timeout or scheduled finish is cancelled here, so neither can fire after the
        // error is shown.
        bluetooth.disconnect()
        resourceHolder.cancelPending()
        // Unexpected errors also go to Crashlytics with their throwable. Cancelled is tracked as a
        // cancelled rental with its label. Every other error counts as a failed unlock.
        when (error) {
            is ConnectionError.Unexpected -> {
                FirebaseCrashlytics.getInstance().recordException(error.throwable)
                tracking.accountTracker.trackFailedToUnlock(rental, error.code, errorMessage = error.details)
            }
            ConnectionError.Cancelled -> {
                tracking.accountTracker.trackCancelledRental(rental, error.label())
            }
            else -> tracking.accountTracker.trackFailedToUnlock(rental, error.code, errorMessage = error.details)
        }
        // Resetting the flag means that closing after an error shuts Bluetooth down and returns
        // code 0, even if the lock had been found.
        lockRequired = true
        uiState.value = UnlockingState.Error(error.message.orEmpty())
    }

    /**
     * This runs when the timeout of 30 armed in startUnlockFlow fires before the lock is found. It
     * shuts Bluetooth down, tracks a Timeout error with no details and shows the no-connection
     * message. It bypasses reportError, so nothing is sent to Crashlytics.
     */
    private fun sendUnlockCommand() {
        bluetooth.shutdown()
        tracking.locationTracker.trackError(
            rental,
            resourceHolder.getStartTime(),
            resourceHolder.getElapsed(),
            unlockType,
            lockNumber,
            lockPin,
            canUnlock,
            ConnectionError.Timeout.code,
            null
        )
        tracking.accountTracker.trackFailedToUnlock(
            rental,
            ConnectionError.Timeout.code
        )
        lockRequired = true
        uiState.value = UnlockingState.Error(strings.get(R.string.unlocking_no_connection_message))
    }

    private fun startUnlockFlow() {
        // A free-floating rental, or one with no vehicle lock, gives null here. That skips the run
        // block and ends in the Generic error below.
        val unlockLock = rental?.takeUnless { it.isFreeFloating }?.vehicle?.lock
        unlockLock?.run {
            // The timeout is armed before unlock is called and is cancelled on DeviceFound or
            // Connected. If neither update arrives in time, sendUnlockCommand reports the timeout.
            resourceHolder.startTimeout(30L, true) { sendUnlockCommand() }
            tracking.locationTracker.trackStarted(
                rental,
                resourceHolder.getStartTime(),
                resourceHolder.getElapsed(),
                unlockType,
                lockNumber,
                lockPin,
                canUnlock
            )
            bluetooth.unlock(this,
                onUpdate = {
                    when (it) {
                        LockUpdate.LockUpdateConnecting -> {
                            tracking.locationTracker.trackSearching(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock
                            )
                            uiState.value = UnlockingState.Searching
                        }
                        is LockUpdate.LockUpdateRssi -> {
                            // A weak RSSI reading is tracked with its value, shown as WeakSignal
                            // and signalled by a vibration.
                            tracking.locationTracker.trackWeakRssi(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock,
                                it.rssi
                            )
                            uiState.value = UnlockingState.WeakSignal
                            view?.vibrate()
                        }
                        LockUpdate.LockUpdateDeviceFound -> {
                            // From this point on, closing the screen no longer shuts Bluetooth
                            // down or returns code 0.
                            lockRequired = false
                            resourceHolder.cancelPending()
                            tracking.locationTracker.trackConnecting(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock
                            )
                            uiState.value = UnlockingState.Connecting
                        }
                        LockUpdate.LockUpdateConnected -> {
                            lockRequired = false
                            resourceHolder.cancelPending()
                            tracking.locationTracker.trackConnected(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock
                            )
                            uiState.value = UnlockingState.Connected
                        }
                        is LockUpdate.LockUpdateProgress -> {
                            // Lock number and PIN stay null until the first progress step. Every later tracker
                            // call carries these values.
                            lockNumber = it.step
                            lockPin = it.message
                            tracking.locationTracker.trackReadCharacteristics(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock
                            )
                            // When the bike is not picked up, this blocks the update callback
                            // until the unlock event is sent, and a failure throws TrackingFailed
                            // out of it.
                            trackLocation(rental?.isPickedUp())
                        }
                        LockUpdate.LockUpdateAuthenticated -> {
                            // Pickup and unlock are tracked at authentication, before the command
                            // is sent.
                            onPickedUpChanged(rental?.isPickedUp())
                            tracking.locationTracker.trackSendingCommand(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock
                            )
                            uiState.value = UnlockingState.SendingCommand
                        }
                        LockUpdate.LockUpdateWaiting -> {
                            // Waiting and Locking leave state and tracking unchanged.
                            getNoOpFunction0<Unit>()
                        }
                        LockUpdate.LockUpdateLocking -> {
                            getNoOpFunction0<Unit>()
                        }
                    }
                },
                onResult = { result ->
                    result.onSuccess {
                        // This is set first, so the error handler below ignores any error that
                        // arrives afterwards.
                        resultPending = true
                        when {
                            // If the rental is still not picked up, pickup and unlock are tracked
                            // a second time. A null rental gives false and skips this.
                            rental?.let { !it.isPickedUp() }.orFalse() -> onPickedUpChanged(false)
                        }
                        tracking.locationTracker.trackSuccess(
                            rental,
                            resourceHolder.getStartTime(),
                            resourceHolder.getElapsed(),
                            unlockType,
                            lockNumber,
                            lockPin,
                            canUnlock
                        )
                        uiState.value = UnlockingState.Unlocked
                        // The Unlocked state stays visible for 2000 ms before the screen closes
                        // with code 1. Only reportError could cancel this, and it is no longer
                        // reached once resultPending is set.
                        resourceHolder.scheduleMillis(2000L) {
                            view?.finishWithResult(1)
                        }
                    }
                    result.handle { error ->
                        if (!resultPending) {
                            tracking.locationTracker.trackError(
                                rental,
                                resourceHolder.getStartTime(),
                                resourceHolder.getElapsed(),
                                unlockType,
                                lockNumber,
                                lockPin,
                                canUnlock,
                                error.code,
                                error.details
                            )
                            reportError(error)
                        }
                    }
                }
            )
        }
        // This runs only when no lock was found. A started flow reports its errors through the
        // callbacks above.
        if (unlockLock == null) reportError(ConnectionError.Generic("No Lock available"))
    }

    private fun onPickedUpChanged(pickedUp: Boolean?) {
        rentalStatus?.let {
            it.clearLastLock()
        }
        when {
            // Only an explicit false tracks a pickup. false.not() gives true, while true gives
            // false and null stays null, which orFalse turns into false.
            pickedUp?.not().orFalse() -> {
                tracking.accountTracker.trackPickedUpBike(rental)
            }
        }
        // The unlock is tracked on every call, whatever the pickup state.
        tracking.accountTracker.trackUnlocked(rental)
    }

    // Sends the unlock location; when the bike is not picked up, waits for it and fails if it could not be sent
    private fun trackLocation(pickedUp: Boolean?) {
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, so the
        // location fetch starts before this method returns. GlobalScope ties the job to no
        // lifecycle.
        val tracking = GlobalScope.async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) {
            val location = locations.fetchLastLocation()
            val result = events.trackUnlock(rentalId, location?.coordinates, location?.accuracy)
            result.onFail {
                // A retry is scheduled only when pickedUp is true or null. For false, nothing is
                // scheduled, and the failure is rethrown below instead.
                if (pickedUp.orTrue()) eventsScheduler.scheduleUnlockEvent(
                    rentalId,
                    location?.coordinates,
                    location?.accuracy
                )
            }
            result
        }
        when {
            // Only for pickedUp false does the calling thread block until the result arrives:
            // success returns normally and failure throws TrackingFailed. For true or null, the
            // result is never awaited.
            pickedUp?.not().orFalse() -> {
                runBlocking {
                    tracking.await().onFail {
                        throw ConnectionError.TrackingFailed
                    }
                }
            }
        }
    }
}
