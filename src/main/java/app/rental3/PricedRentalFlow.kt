/*
 * Runs the lock step of an active rental through a fixed ladder of device checks and, once all
 * pass, opens the locking screen at once, with no location fix or remote lock request. Each unmet
 * check either prompts the user and re-enters lock with the same arguments on consent, or shows an
 * error and stops. A retry call is confirmed once before the final pass.
 */
package app.rental3

import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import app.rental4.HubPricingRepository
import app.rental4.LockController
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.camera.PhotoCaptureSource
import app.device.AnalyticsTracker
import app.dropoff.LocationSource
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import mvp.openAppSettings as openSettings
import app.core2.ActivityContext
import resources.StringResolver
import app.pelnetro.WelvetecPhotoTasks
import bike.donkey.core.android.model.extensions.orDefaultType

internal class PricedRentalFlow(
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
    pricing: HubPricingRepository,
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
     * A re-entered call starts again at the first check, so consent to one prompt leads to the
     * next unmet check, not straight to locking.
     */
    override fun lock(retry: Boolean, process: EndProcess, onSuccess: (Boolean, Boolean) -> Unit) {
        if (!status.isBluetoothEnabled()) {
            ctx?.requestBluetooth {
                // Declining opens the app's system settings and ends the attempt; the other two
                // system prompts below do the same.
                if (it) lock( retry, process, onSuccess)
                else ctx?.openSettings()
            }
        } else if (!status.isLocationPermitted()) {
            // Missing location permission shows the view's location error with no prompt and no
            // retry.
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
                    // Only a positive answer re-enters lock.
                    if (it) lock(retry, process, onSuccess)
                }
            }
        } else if (!status.isOnline()) {
            // Offline ends the attempt with a failure for the vehicle type, which orDefaultType
            // fills in when the rental, vehicle or type is null.
            ctx?.showProcessFailure(process, rental?.vehicle?.type.orDefaultType())
        } else if (retry) {
            // The re-entry passes false, so only one confirmation is asked before the screen
            // opens.
            confirm {
                // Confirm and show again
                lock(false, process, onSuccess)
            }
        } else {
            // Nothing here waits for a result: onSuccess goes to showLockingScreen untouched.
            showLockingScreen(process, onSuccess)
        }
    }

    // The screen and the device checks in the form this flow reads them.
    private val ctx get() = view
    /**
     * Because ctx is nullable, every branch above does nothing when no view is attached.
     */
    private val status get() = device
    private fun AnalyticsTracker.isBluetoothEnabled() = isBluetoothReady()
    private fun AnalyticsTracker.isLocationPermitted() = hasLocationPermission()
    private fun AnalyticsTracker.isLocationServicesEnabled() = locationStatus
    private fun AnalyticsTracker.isPreciseLocationGranted() = hasLocationPermission()
    private fun ActivityContext.requestBluetooth(onPermission: (Boolean) -> Unit) = requestBluetoothConnect(onPermission)
    private fun ActivityContext.requestLocationServices(onPermission: (Boolean) -> Unit) = requestLocationPermission(onPermission)
    private fun onNoLocationPermission(context: ActivityContext, process: EndProcess) = context.showLocationError(process)
}
