/*
 * Drives the bluetooth side of an active rental on top of RentalEndFlow2: unlocking, locking,
 * ending the rental and switching vehicle. checkStatus and confirm run device checks in a fixed
 * order before anything else happens. checkStatus then hands over to a bluetooth search that leads
 * to an online unlock, and confirm hands over to the caller's onSuccess. After an unlock request
 * succeeds, unlockLock polls the lock state until it fits the process. runProcess then stores or
 * clears the last lock position and continues into the end-rental or switch-vehicle requests. The
 * polling subscription in pendingMarker and the debouncer timeout are stopped by runProcess on
 * success and by the timeout handlers on failure.
 */
package app.rental3

import app.rental3.RentalEndPresenter.RentalProcess2 as RentalProcess
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import app.rental4.LockController
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.FunnelSource
import results.ConnectResult
import errors.ConnectionError
import app.camera.PhotoCaptureSource
import app.device.AnalyticsTracker
import app.core2.ActivityContext
import app.dialogs.dismissDialog
import app.donkey.state.total
import app.dropoff.LocationSource
import app.dropoff.doOnErrorOrNotAllowed
import app.dropoff.doOnNewSingle
import app.payment.adyen.SyveFenActions
import mvp.openAppSettings as showPermissionSettings
import app.rental2.BalanceChecker
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeAll
import app.storage2.FlowEntry
import resources.StringResolver
import checks.noOp
import checks.noOpFunction1
import checks.orDefault
import app.pelnetro.WelvetecPhotoTasks
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import java.util.concurrent.TimeUnit

/**
 * Takes the same collaborators as RentalEndFlow2 and passes them all up. It keeps only bluetooth
 * as its own property, which the lock searches and the end and switch requests use.
 */
abstract class ActiveRental(
    rentalId: Int,
    rentals: RentalRepository,
    endNavFlow: SyveFenActions,
    tracking: AnalyticsTrackers,
    device: AnalyticsTracker,
    settings: SettingsStore,
    strings: StringResolver,
    user: UserRepository,
    onlineFlow: RentalFlowRepository,
    onlineLock: LockRepository,
    locations: LocationSource,
    nearby: NearbyRepository,
    camera: PhotoCaptureSource,
    protected val bluetooth: LockController,
    outOfFundsWatcher: BalanceChecker,
    welvetecPhotoScheduler: WelvetecPhotoTasks,
) : RentalEndFlow2(
    rentalId,
    rentals,
    endNavFlow,
    tracking,
    device,
    settings,
    strings,
    user,
    onlineFlow,
    onlineLock,
    locations,
    nearby,
    camera,
    outOfFundsWatcher,
    welvetecPhotoScheduler,
) {
    /**
     * Called when the bluetooth connect result is a ConnectionError. It records the failure as
     * BluetoothOff, cancels the search timeout and replaces the current dialog with the UNLOCK
     * process action. The action's resolution goes to noOpFunction1, so choosing it here does not
     * retry the unlock.
     */
    private fun reportBluetoothOff() {
        tracking.accountTracker.trackFailedToUnlock(
            rental,
            "BluetoothOff",
        )
        debouncer.cancelPending()
        view?.let { currentView ->
            currentView.dismissDialog()
            currentView.showProcessAction(
                RentalProcess.UNLOCK,
                noOpFunction1,
            )
        }
    }

    /**
     * Tells whether a polled lock state completes the given process. UNLOCK accepts READY_TO_LOCK
     * or UNLOCKED, while LOCK, END_RENTAL and SWITCH_VEHICLE need LOCKED. For example, during LOCK
     * a poll that still reports UNLOCKED returns false and polling goes on. Any other process
     * returns false for every state.
     */
    private fun Lock.State.isLockStateAllowed(process: RentalProcess): Boolean {
        return process == RentalProcess.UNLOCK && this in arrayOf(Lock.State.READY_TO_LOCK, Lock.State.UNLOCKED) ||
            process == RentalProcess.LOCK && this == Lock.State.LOCKED ||
            process == RentalProcess.END_RENTAL && this == Lock.State.LOCKED ||
            process == RentalProcess.SWITCH_VEHICLE && this == Lock.State.LOCKED
    }

    /**
     * Runs once the lock reached the required state. Disposing pendingMarker stops the state
     * polling, so this does not run again on the next tick. Cancelling the debouncer stops the
     * unlock timeout from reporting a failure afterwards.
     */
    private fun runProcess(process: RentalProcess, successCallback: () -> Unit) {
        pendingMarker?.dispose()
        pendingMarker = null
        debouncer.cancelPending()
        when (process) {
            // Unlocking drops any saved last-lock position and reports success at once.
            RentalProcess.UNLOCK -> {
                rentalStatus?.clearLastLock()
                successCallback()
            }

            // Locking saves the current position as the last lock. The callback sits in doFinally,
            // so it runs whether or not a location arrived.
            RentalProcess.LOCK ->
                locations.observeLocations()
                    .doOnNewSingle { location ->
                        rentalStatus?.saveLastLock(
                            location.coordinates,
                            location.accuracy,
                            location.time,
                        )
                    }
                    .doFinally {
                        successCallback()
                    }
                    .request()

            RentalProcess.END_RENTAL ->
                locations.observeLocations()
                    .doOnNewSingle { location ->
                        rentalStatus?.saveLastLock(
                            location.coordinates,
                            location.accuracy,
                            location.time,
                        )
                    }
                    .doFinally {
                        // End rental goes on even when no location was saved here;
                        // continueSyveFen fetches its own location.
                        continueSyveFen(successCallback)
                    }
                    .request()

            // Switching clears the last lock before the location is sent in continueSwitchVehicle.
            RentalProcess.SWITCH_VEHICLE -> {
                rentalStatus?.clearLastLock()
                continueSwitchVehicle(successCallback)
            }

            else -> Unit
        }
        // Runs right after the branch has started its work, so for LOCK and END_RENTAL the dialog
        // can close before the location request finishes.
        view?.dismissDialog()
    }

    /**
     * First stage of unlocking once checkStatus has passed. A debouncer timeout of 20 records
     * BluetoothSearchTimeout and shows the unlock retry dialog if the connect result never
     * arrives. The result callback cancels that timeout before acting.
     */
    private fun searchForLockBluetooth(successCallback: (Boolean) -> Unit) {
        debouncer.startTimeout(20) {
            pendingMarker?.dispose()
            pendingMarker = null
            tracking.accountTracker.trackFailedToUnlock(
                rental,
                "BluetoothSearchTimeout",
            )
            handleProcessFailure(RentalProcess.UNLOCK)
        }
        view?.let { it.showProgress(strings.get(2131954036)) }

        isDeviceNearby(rental?.vehicle?.lock) { result ->
            debouncer.cancelPending()
            // A found lock moves on to the online unlock, which starts its own, longer timeout.
            result.onSuccess {
                unlockWithTimeout(successCallback)
            }
            // A ConnectionError also passes through onFailure below. It therefore first shows the
            // BluetoothOff action and then showLockFailureNotice, whose type info is what stays on
            // screen.
            if (result.exceptionOrNull() is ConnectionError) {
                reportBluetoothOff()
            }
            result.onFailure {
                showLockFailureNotice()
            }
        }
    }

    /**
     * Sends the unlock request for the rental's lock and, on success, starts polling through
     * unlockLock with the UNLOCK process. The timeout of 40 stays armed through both the request
     * and the polling, since only runProcess or handleProcessFailure cancels it. When it fires, it
     * stops the polling and shows the retry dialog. If the rental has no lock, no request is sent,
     * but the timeout is still started.
     */
    private fun unlockWithTimeout(successCallback: (Boolean) -> Unit) {
        debouncer.startTimeout(40) {
            pendingMarker?.dispose()
            pendingMarker = null
            tracking.accountTracker.trackFailedToUnlock(
                rental,
                "BluetoothUnlockTimeout",
            )
            handleProcessFailure(RentalProcess.UNLOCK)
        }
        rental?.vehicle?.lock?.let { lock ->
            onlineLock.unlock(lock)
                .observeOnMainSingle()
                .doOnSuccess { unlockedLock ->
                    unlockLock(unlockedLock, RentalProcess.UNLOCK) {
                        // Success is reported as true only after the polled state allows UNLOCK
                        // and runProcess calls back.
                        successCallback(true)
                    }
                }
                .handleSingleErrors { error ->
                    when (error) {
                        is OfflineError ->
                            tracking.accountTracker.trackFailedToUnlock(
                                rental,
                                "NoInternetConnection",
                            )

                        is bike.donkey.core.android.networking.errors.Error ->
                            tracking.accountTracker
                                .trackFailedToUnlock(
                                    rental,
                                    "RequestError",
                                    error.statusCode,
                                    error.message,
                                )

                        else ->
                            tracking.accountTracker.trackFailedToUnlock(
                                rental,
                                "Other",
                                errorMessage = error.message,
                            )
                    }
                    // Each request error is tracked with its own reason: NoInternetConnection,
                    // RequestError with status code and message, or Other. All of them end in the
                    // unlock retry dialog.
                    handleProcessFailure(RentalProcess.UNLOCK)
                }
                .request()
        }
    }

    /**
     * Cancels the pending timeout and replaces the current dialog with information for the
     * rental's vehicle type. It falls back to the default type when the rental or vehicle is null.
     */
    private fun showLockFailureNotice() {
        debouncer.cancelPending()
        view?.let { currentView ->
            currentView.dismissDialog()
            currentView.showTypeInfo(
                rental?.vehicle?.type.orDefaultType()
            )
        }
    }

    /**
     * Checks the lock of the current rental's vehicle over bluetooth.
     */
    open fun isDeviceNearby(
        lock: Lock?,
        timeout: Long? = null,
        onResult: (Result<ConnectResult>) -> Unit,
    ) {
        // Hands the rental's own lock and the given timeout to connectWithTimeout and forwards its
        // Result to onResult. The function is open, so a subclass can replace the nearby check
        // used by the unlock search and by continueSyveFen.
        bluetooth
            .connectWithTimeout(rental?.vehicle?.lock, timeout, onResult)
    }

    /**
     * Cancels any pending timeout and swaps the current dialog for a failure dialog. UNLOCK gets a
     * retry dialog, and the other three processes get the simple failure dialog. In both cases the
     * callback logs a contact-support event and opens contact us for a lock problem with this
     * rentalId.
     */
    protected fun handleProcessFailure(process: RentalProcess) {
        debouncer.cancelPending()
        view?.let { currentView ->
            currentView.dismissDialog()
            when (process) {
                RentalProcess.UNLOCK ->
                    currentView.showRetryDialog {
                        tracking
                            .membershipTracker
                            .showContactSupport(
                                FunnelSource.JUST_RIDE,
                                AnalyticsView.LOCK_PROBLEM,
                            )
                        with(ContactUsRouter) { currentView.showContactUs(ContactUsEntryPoint.LOCK_PROBLEM,
                            rentalId,) }
                    }

                RentalProcess.LOCK,
                RentalProcess.END_RENTAL,
                RentalProcess.SWITCH_VEHICLE ->
                    currentView.showSimpleDialog {
                        tracking
                            .membershipTracker
                            .showContactSupport(
                                when (process) {
                                    // Only the end-rental failure is counted under the END_RENTAL
                                    // funnel; LOCK and SWITCH_VEHICLE count as JUST_RIDE.
                                    RentalProcess.END_RENTAL -> FunnelSource.END_RENTAL
                                    else -> FunnelSource.JUST_RIDE
                                },
                                AnalyticsView.LOCK_PROBLEM,
                            )
                        with(ContactUsRouter) { currentView.showContactUs(ContactUsEntryPoint.LOCK_PROBLEM,
                            rentalId,) }
                    }

                else -> Unit
            }
        }
    }

    /**
     * Polls the lock state and keeps the subscription in pendingMarker so that runProcess and the
     * timeouts can stop it. With interval(300, 1000), fetches start at about 300, 1300 and 2300
     * ms, and so on until the state fits. flatMapSingle subscribes to each fetch as it is emitted,
     * so a fetch slower than a second can overlap the next one.
     */
    protected fun unlockLock(lock: Lock, process: RentalProcess, successCallback: () -> Unit) {
        pendingMarker =
            Observable
                // poll every 1000 millis, starting after 300 millis
                .interval(300, 1000, TimeUnit.MILLISECONDS)
                .flatMapSingle { onlineLock.fetchLockState(lock) }
                .observeOnMainObservable()
                .doOnNext { lockState ->
                    // once the lock reached the state the process needs, polling stops and the process runs
                    if (lockState.isLockStateAllowed(process))
                        runProcess(process, successCallback)
                }
                .doOnError { error ->
                    tracking.accountTracker.trackFailedToUnlock(
                        rental,
                        "Other",
                        errorMessage = error.message,
                    )
                    // A failed fetch ends the stream, so after one error no more polls run and the
                    // failure dialog for the process is shown.
                    handleProcessFailure(process)
                }
                .subscribeAll()
    }

    /**
     * Checks the device before ending the rental, in a fixed order, and acts only on the first
     * check that fails. A permission grant calls confirm again, so the checks restart from the
     * top, while a refusal opens the app settings instead. onSuccess runs only when every check
     * passes.
     */
    override fun confirm(onSuccess: () -> Unit) {
        when {
            !device.hasBluetooth() ->
                view?.requestBluetoothConnect { granted ->
                    if (granted) confirm(onSuccess)
                    else view?.showPermissionSettings()
                }

            // A bluetooth adapter that is not ready shows the END_RENTAL failure dialog, with no
            // retry path from here.
            !device.isBluetoothConnected() ->
                view?.let { it.showSimpleDialog(RentalProcess.END_RENTAL) }

            !device.isLocationPermitted() ->
                view?.requestLocationPermission { granted ->
                    if (granted) confirm(onSuccess)
                    else view?.showPermissionSettings()
                }

            !device.isPreciseLocationPermitted() ->
                view?.requestLocationPermission { granted ->
                    if (granted) confirm(onSuccess)
                    else view?.showPermissionSettings()
                }

            // When offline, the process action is shown, and a positive resolution re-runs all the
            // checks.
            !device.isOnline() ->
                view?.let {
                    it.showProcessAction(
                        RentalProcess.END_RENTAL
                    ) { granted ->
                        if (granted) {
                            confirm(onSuccess)
                        }
                    }
                }

            // With GPS off, the location error for END_RENTAL is shown and nothing is retried.
            !device.isGpsEnabled() ->
                view?.let {
                    it.showGpsDisabled(
                        RentalProcess.END_RENTAL,
                        rental?.vehicle?.type.orDefaultType(),
                    )
                }

            else -> onSuccess()
        }
    }

    /**
     * Runs the same ordered checks as confirm, but for unlocking. Dialogs use the UNLOCK process,
     * and when all checks pass the bluetooth search starts with onSuccess as its final callback.
     */
    override fun checkStatus(onSuccess: (Boolean) -> Unit) {
        when {
            !device.hasBluetooth() ->
                view?.requestBluetoothConnect { granted ->
                    if (granted) checkStatus(onSuccess)
                    else view?.showPermissionSettings()
                }

            !device.isBluetoothConnected() ->
                view?.let { it.showSimpleDialog(RentalProcess.UNLOCK) }

            !device.isLocationPermitted() ->
                view?.requestLocationPermission { granted ->
                    if (granted) checkStatus(onSuccess)
                    else view?.showPermissionSettings()
                }

            !device.isPreciseLocationPermitted() ->
                view?.requestLocationPermission { granted ->
                    if (granted) checkStatus(onSuccess)
                    else view?.showPermissionSettings()
                }

            !device.isOnline() ->
                view?.let {
                    it.showProcessAction(
                        RentalProcess.UNLOCK
                    ) { granted ->
                        if (granted) {
                            checkStatus(onSuccess)
                        }
                    }
                }

            !device.isGpsEnabled() ->
                view?.let {
                    it.showGpsDisabled(
                        RentalProcess.UNLOCK,
                        rental?.vehicle?.type.orDefaultType(),
                    )
                }

            else -> searchForLockBluetooth(onSuccess)
        }
    }

    /**
     * Ends the ride at a hub by switching vehicle. It gets one location, tries a bluetooth
     * connection to the current lock, and sends switchVehicle with the position, price, reason
     * value and whether the lock was reached. The vehicle id is read before any request, so
     * tracking reports the vehicle held at the moment of the call.
     */
    override fun syveFenAtHub(
        price: Int,
        batteryPercentage: Int?,
        distanceRiddenKM: String?,
        reason: Reason,
        singleRideRequest: String?,
        onProgress: (Disposable) -> Unit,
        onSuccess: (Any) -> Unit,
        doFinally: () -> Unit,
    ) {
        val vehicleId = rental?.vehicle?.id
        locations.observeLocations()
            .doOnNewSingle { location ->
                bluetooth.connectWithTimeout(rental?.vehicle?.lock) { result ->
                    onlineFlow
                        .switchVehicle(
                            rentalId,
                            price,
                            location.coordinates,
                            location.accuracy,
                            location.time,
                            result.isSuccess,
                            reason.value,
                        )
                        .doOnSubscribe(onProgress)
                        .observeOn(Schedulers.newThread())
                        .doOnSuccess { endedRental ->
                            // Tracking and onRentalFinished run before the switch to the
                            // main thread, ahead of onSuccess.
                            tracking.accountTracker
                                .trackSwitchedBike(
                                    rental,
                                    batteryPercentage,
                                    distanceRiddenKM,
                                    vehicleId,
                                    reason.value,
                                    singleRideRequest,
                                )
                            // The stored flow state is cleared only on success; on error it stays
                            // as it was.
                            onlineFlow.clearState()
                        }
                        .observeOnMainSingle()
                        .doOnSuccess { endedRental ->
                            rentals.saveRental(endedRental)
                            // onSuccess receives the ended rental after it has been saved. Request
                            // errors show their message instead, and doFinally runs in either
                            // case.
                            onSuccess(endedRental)
                        }
                        .handleSingleErrors { error ->
                            view?.let { it.showMessage(error.message) }
                        }
                        .doFinally(doFinally)
                        .request()
                }
            }
            .doOnErrorOrNotAllowed {
                // If no location can be obtained or it is not allowed, no switch request is sent
                // and only a short error message is shown.
                view?.let {
                    it.showMessage(
                        strings.get(R.string.reserve_bike_error_short),
                    )
                }
            }
            .request()
    }

    /**
     * Entry point after a dropoff is picked while switching. It records the switch-vehicle flow
     * for this rental and vehicle and stores the dropoff choice. It then sends the location
     * through continueSwitchVehicle.
     */
    override fun confirmDropoff(
        dropoffs: Map<String, HubSpot>?,
        selectedDropoffId: String?,
        onSuccess: () -> Unit,
    ) {
        onlineFlow.restoreFlow(
            FlowEntry.SWITCH_VEHICLE,
            rental?.id,
            rental?.vehicle?.id,
        )
        this.dropoffs = dropoffs
        // Kept on the instance because continueSyveFen sends selectedDropoffId along with the
        // finished location.
        this.selectedDropoffId = selectedDropoffId
        continueSwitchVehicle(onSuccess)
    }

    /**
     * Finishes the rental. It shows progress, takes one location and checks the lock with a
     * timeout of 5. It then saves the finished location, with mode normal and the selected
     * dropoff, into rentalStatus and calls syveFen with that status and whether the lock was
     * reached. If rentalStatus is null, syveFen receives null.
     */
    override fun continueSyveFen(onSuccess: () -> Unit) {
        view?.let {
            it.showProgress(
                strings.get(R.string.rental_summary_finishing_rental),
            )
        }
        locations.observeLocations()
            .doOnNewSingle { location ->
                isDeviceNearby(rental?.vehicle?.lock, 5) { result ->
                    val status = rentalStatus?.also {
                        it.saveFinishedLocation(
                            location.coordinates,
                            location.accuracy,
                            "normal",
                            selectedDropoffId,
                            location.time,
                        )
                    }
                    onlineFlow
                        .syveFen(status, result.isSuccess)
                        .observeOn(Schedulers.computation())
                        .doOnSuccess { endedRental ->
                            onlineFlow.clearState()
                            // Revenue is computed with total over a one-element list, so it covers
                            // just this rental.
                            tracking.accountTracker
                                .trackEndedRental(
                                    endedRental,
                                    endedRental.finishedWithVehicle.orDefault(),
                                    endedRental.endMode,
                                )
                            tracking.accountTracker
                                .trackAdwordsRevenue(
                                    endedRental,
                                    listOf(endedRental).total(),
                                )
                        }
                        .observeOnMainSingle()
                        .doOnSuccess { endedRental ->
                            view?.dismissDialog()
                            // Saved on the main thread, where /me replaces the rental list, so no /me reply drops it before the receipt opens.
                            rentals.saveRental(endedRental)
                            // onSuccess is passed on to the receipt screen rather than called
                            // here.
                            endNavFlow.showReceipt(endedRental.id, onSuccess)
                        }
                        .handleSingleErrors { error ->
                            rentalStatus?.setWelvetecPhotoTake(false)
                            view?.dismissDialog()
                            // On failure the photo flag is reset and the dialog closed, and
                            // handleOnlineError receives the END_RENTAL process, the location and
                            // onSuccess.
                            error.handleOnlineError(RentalProcess.END_RENTAL, location, onSuccess)
                        }
                        .request()
                }
            }
            .doOnErrorOrNotAllowed {
                // Without a location the rental is not ended, and the END_RENTAL failure dialog is
                // shown.
                view?.let { it.showSimpleDialog(RentalProcess.END_RENTAL) }
            }
            .request()
    }

    /**
     * Sends the current location for a vehicle switch, together with whether the lock answered
     * over bluetooth, using connectWithTimeout's default timeout. The progress dialog appears only
     * after a location arrives. Completion closes it and calls onSuccess, and errors go to
     * handleOnlineError for SWITCH_VEHICLE.
     */
    override fun continueSwitchVehicle(onSuccess: () -> Unit) {
        locations.observeLocations()
            .doOnNewSingle { location ->
                view?.let {
                    it.showProgress(
                        strings.get(R.string.switch_vehicle_parking),
                    )
                }
                bluetooth.connectWithTimeout(rental?.vehicle?.lock) { result ->
                    onlineFlow
                        .sendLocation(
                            rentalId,
                            location.coordinates,
                            location.accuracy,
                            location.time,
                            result.isSuccess,
                        )
                        .observeOnMainCompletable()
                        .doOnComplete {
                            view?.dismissDialog()
                            onSuccess()
                        }
                        .handleCompletableErrors { error ->
                            view?.dismissDialog()
                            error.handleOnlineError(RentalProcess.SWITCH_VEHICLE, location, onSuccess)
                        }
                        .request()
                }
            }
            .doOnErrorOrNotAllowed {
                // A missing or disallowed location shows the same short error as syveFenAtHub and
                // sends nothing.
                view?.let {
                    it.showMessage(
                        strings.get(R.string.reserve_bike_error_short),
                    )
                }
            }
            .request()
    }

    private companion object

    // The dialogs in the form this flow shows them.
    private fun ActivityContext.showSimpleDialog(process: RentalProcess) =
        showProcessFailure(process, rental?.vehicle?.type.orDefaultType())
    /**
     * Shows the location error dialog for the given process.
     */
    private fun ActivityContext.showGpsDisabled(process: RentalProcess, type: VehicleType) =
        showLocationError(process)

    /**
     * Shows the process confirmation, and onResolution receives its Boolean outcome.
     */
    private fun ActivityContext.showProcessAction(process: RentalProcess, onResolution: (Boolean) -> Unit) =
        confirmProcess(process, onResolution)

    // The device checks in the form this flow reads them.
    private fun AnalyticsTracker.hasBluetooth() = hasConnectPermission() && hasScanPermission()
    /**
     * Bluetooth readiness as the device tracker reports it; confirm and checkStatus use it to
     * choose the failure dialog. The check above it requires both the connect and the scan
     * permission.
     */
    private fun AnalyticsTracker.isBluetoothConnected() = isBluetoothReady()
    private fun AnalyticsTracker.isLocationPermitted() = hasLocationPermission()
    private fun AnalyticsTracker.isPreciseLocationPermitted() = hasLocationPermission()
    private fun AnalyticsTracker.isGpsEnabled() = locationStatus
}
