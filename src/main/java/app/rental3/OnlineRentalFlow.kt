/*
 * Runs the lock step of an active rental through a fixed ladder of device checks, then confirms
 * the lock through a remote request at the phone's current location. Each unmet check either
 * prompts the user and, on consent, re-enters lock with the same arguments, or shows an error and
 * stops. Once every check passes, a retry first goes through one confirmation. Otherwise a timeout
 * starts and one location fix is sent with the vehicle's lock, and only that request's success
 * cancels the timeout and opens the locking screen.
 */
package app.rental3

import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import app.rental4.LockController
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.camera.PhotoCaptureSource
import results.ConnectResult
import io.reactivex.rxjava3.core.Single
import app.device.AnalyticsTracker
import app.dialogs.dismissDialog
import app.dropoff.LocationSource
import app.dropoff.doOnSuccessUpdate
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import app.rx.observeOnMain
import mvp.openAppSettings as openSettings
import app.core2.ActivityContext
import resources.StringResolver
import app.pelnetro.WelvetecPhotoTasks
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.LocationUpdate

internal class OnlineRentalFlow(
    rentalId: Int,
    rentals: RentalRepository,
    endNavFlow: SyveFenActions,
    tracking: AnalyticsTrackers,
    user: UserRepository,
    strings: StringResolver,
    onlineFlow: RentalFlowRepository,
    onlineLock: LockRepository,
    bluetooth: LockController,
    device: AnalyticsTracker,
    settings: SettingsStore,
    locations: LocationSource,
    nearby: NearbyRepository,
    camera: PhotoCaptureSource,
    outOfFundsWatcher: BalanceChecker,
    welvetecPhotoScheduler: WelvetecPhotoTasks
) : ActiveRental(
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
    bluetooth,
    outOfFundsWatcher,
    welvetecPhotoScheduler
) {

    /**
     * Re-entry from a callback re-runs the ladder from the top, so a granted prompt moves on to
     * the next unmet check rather than straight to locking; onSuccess is only passed along here,
     * never called.
     */
    override fun lock(retry: Boolean, process: EndProcess, onSuccess: (Boolean, Boolean) -> Unit) {
        if (!status.isBluetoothEnabled()) {
            ctx?.requestBluetooth {
                // A denial opens the app's system settings and leaves lock without retrying; the
                // two system prompts below do the same.
                if (it) lock( retry, process, onSuccess)
                else ctx?.openSettings()
            }
        } else if (!status.isLocationPermitted()) {
            // There is no prompt here: the view shows the location error for this process and the
            // attempt ends, and with no view attached nothing happens.
            ctx?.let { onNoLocationPermission(it, process) }
        } else if (!status.isLocationServicesEnabled()) {
            ctx?.requestLocationServices {
                if (it) lock(retry, process, onSuccess)
                else ctx?.openSettings()
            }
        } else if (!status.isPreciseLocationGranted()) {
            ctx?.requestLocationPermission {
                if (it) lock(retry, process, onSuccess)
                else ctx?.openSettings()
            }
        } else if (!status.isBluetoothReady()) {
            ctx?.let { view ->
                view.confirmProcess(process) {
                    // Only a positive answer re-enters lock; declining ends the attempt with no
                    // message.
                    if (it) lock(retry, process, onSuccess)
                }
            }
        } else if (!status.isOnline()) {
            // A null rental, vehicle or type falls back to orDefaultType for the failure shown.
            ctx?.showProcessFailure(process, rental?.vehicle?.type.orDefaultType())
        } else if (retry) {
            // The recursive call passes false, so one confirmation uses up the retry and the
            // second pass reaches waitForLocation.
            confirm {
                // Confirm and show again
                lock(false, process, onSuccess)
            }
        } else {
            // Wait for a location update, then check the lock at that location
            waitForLocation(process, onSuccess)
        }
    }

    private fun waitForLocation(
        process: EndProcess,
        onSuccess: (Boolean, Boolean) -> Unit
    ) {
        // The timeout covers both the wait for a fix and the lock request, since only that
        // request's success cancels it.
        timer.startTimeout(LOCATION_CHECK_TIMEOUT) {
            pendingMarker?.dispose()
            pendingMarker = null
            handleProcessFailure(process)
        }
        ctx?.showProgress(strings.get(R.string.snackbar_searching_for_lock))
        // autoSubscribe is defined only on Single, so this takes one location and makes at most
        // one lock check per attempt.
        locations.observeLocations()
            .doOnSuccessUpdate { checkLockAtLocation(it, process, onSuccess) }
            .autoSubscribe()
    }

    /**
     * Determine whether or not to proceed with locking/unlocking at this location
     */
    private fun checkLockAtLocation(
        location: LocationUpdate,
        process: EndProcess,
        onSuccess: (Boolean, Boolean) -> Unit
    ) {
        // With no rental, vehicle or lock nothing is sent, and the attempt ends only when the
        // timeout reports the failure.
        rental?.vehicle?.lock?.run {
            val checkLocationUnlock = onlineLock.unlock(this, location.coordinates)
                .observeOnMain()
                .doOnSuccess {
                    // Cancelling first keeps the timeout from reporting a failure after the
                    // locking screen is already shown.
                    timer.cancelPending()
                    ctx?.dismissDialog()
                    showLockingScreen(process, onSuccess)
                }

            // Any error from the request, received on the main thread, reports the process
            // failure.
            checkLocationUnlock.handleSingleErrors { handleProcessFailure(process) }.autoSubscribe()
        }
    }

    override fun isDeviceNearby(lock: Lock?, timeout: Long?, onResult: (Result<ConnectResult>) -> Unit) {
        // let is not safe-called, so a missing rental or vehicle passes a null id on to
        // connectToIotModule; the connection is keyed by that id, not by the lock argument.
        rental?.vehicle?.onlineProviderApiId.let { onlineProviderApiId ->
            bluetooth.connectToIotModule(onlineProviderApiId, timeout, onResult)
        }
    }

    // The screen and the device checks in the form this flow reads them.
    private val ctx get() = view
    private val status get() = device
    private fun AnalyticsTracker.isBluetoothEnabled() = isBluetoothReady()
    private fun AnalyticsTracker.isLocationPermitted() = hasLocationPermission()
    private fun AnalyticsTracker.isLocationServicesEnabled() = locationStatus
    private fun AnalyticsTracker.isPreciseLocationGranted() = hasLocationPermission()
    private fun ActivityContext.requestBluetooth(onPermission: (Boolean) -> Unit) = requestBluetoothConnect(onPermission)
    private fun ActivityContext.requestLocationServices(onPermission: (Boolean) -> Unit) = requestLocationPermission(onPermission)
    private fun onNoLocationPermission(context: ActivityContext, process: EndProcess) = context.showLocationError(process)
    private val timer get() = debouncer
    private fun <T : Any> Single<T>.autoSubscribe() = request()

    companion object {
        private const val LOCATION_CHECK_TIMEOUT = 20L // Expect a location callback within this timeout
    }

}
