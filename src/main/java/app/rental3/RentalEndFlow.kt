/*
 * Ends a rental by locking its vehicle once the device and user are ready. The overridden lock
 * walks an ordered chain of checks: Bluetooth, location services, location permission, photo
 * permissions, readiness and connectivity. It stops at the first failing check and either asks the
 * user or shows an error. A grant re-enters lock, so the whole chain runs again from the top. Once
 * every check passes, sendLockCommand issues the request, guarded by a timeout, and reports
 * success through the callback supplied by the caller.
 */
package app.rental3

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
import dialog.ConfirmationDialog
import app.core2.ActivityContext
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import app.rx.observeOnMainSingle
import app.rx.subscribeWithDisposable
import resources.StringResolver
import app.pelnetro.WelvetecPhotoTasks
import bike.donkey.core.android.model.extensions.orDefaultType
import app.dropoff.LocationSource
import mvp.ActivityUtils

/**
 * Takes the same dependencies as ActiveRental and forwards them in the order that constructor
 * expects, which differs from the order declared here.
 */
class RentalEndFlow(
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
     * The order of the branches sets priority, so the first unmet condition decides what the user
     * sees and later checks wait for the next pass.
     */
    override fun lock(
        confirmed: Boolean,
        process: EndProcess,
        onSuccess: (Boolean, Boolean) -> Unit
    ) {
        when {
            !status.isBluetoothEnabled() -> view<ConfirmationDialog>()?.askEnableBluetooth {
                if (it) {
                    lock(confirmed, process, onSuccess)
                } else {
                    // Refusing any prompt finishes the screen through ActivityUtils, leaving the
                    // rental unlocked.
                    view<ActivityContext>()?.let(ActivityUtils::finishOnDecline)
                }
            }
            // Location services being off only shows an error, with no retry callback, so the flow
            // halts until lock is called again.
            !status.isLocationEnabled() ->
                view<ActivityContext>()?.showLocationError(process)
            !status.hasLocationPermission() ->
                view<ConfirmationDialog>()?.askEnableLocation { locationEnabled ->
                    if (locationEnabled) {
                        lock(confirmed, process, onSuccess)
                    } else {
                        view<ActivityContext>()?.let(ActivityUtils::finishOnDecline)
                    }
                }
            !status.hasPhotoPermission() ->
                view<ConfirmationDialog>()?.askPermissions { permissionsGranted ->
                    if (permissionsGranted) {
                        lock(confirmed, process, onSuccess)
                    } else {
                        view<ActivityContext>()?.let(ActivityUtils::finishOnDecline)
                    }
                }
            !status.isBluetoothReady() ->
                view<ActivityContext>()?.confirmProcess(process) { enabledIot ->
                    if (enabledIot) {
                        lock(confirmed, process, onSuccess)
                    }
                }
            !status.isOnline() ->
                view<ActivityContext>()?.showProcessFailure(
                    process,
                    rental?.vehicle?.type.orDefaultType()
                )
            // A confirmed call does not lock directly; it reschedules itself with confirmed set to
            // false, so lock(true) leads to lock(false), which repeats every check and then sends
            // the command.
            confirmed -> runLater { lock(false, process, onSuccess) }
            else -> sendLockCommand(process, onSuccess)
        }
    }

    /**
     * Does nothing when the rental, its vehicle or its lock is null, so onSuccess is never called
     * in that case.
     */
    private fun sendLockCommand(process: EndProcess, onSuccess: (Boolean, Boolean) -> Unit) {
        rental?.vehicle?.lock?.let { lock ->
            debouncer.startTimeout(20L) {
                pendingMarker?.dispose()
                pendingMarker = null
                handleProcessFailure(process)
            }

            view<ActivityContext>()?.showProgress(strings[2131952706])
            onlineLock.unlock(lock)
                .observeOnMainSingle()
                .doOnSuccess { lockNumber ->
                    unlockLock(lockNumber, process) {
                        // The second flag is true only for EndProcess.LOCK, so any other process
                        // yields (true, false).
                        onSuccess(true, process == EndProcess.LOCK)
                    }
                }
                .handleSingleErrors { handleProcessFailure(process) }
                .request()
        }
    }

    // The screen and the device checks in the form this flow reads them.
    private inline fun <reified T> view(): T? = view as? T
    /**
     * Device checks are read through this alias so that the conditions in lock read as status
     * queries.
     */
    private val status get() = device
    private fun AnalyticsTracker.isBluetoothEnabled() = isBluetoothReady()
    private fun AnalyticsTracker.isLocationEnabled() = locationStatus
    /**
     * Photo permission counts as granted only when both the connect and scan permissions are held.
     */
    private fun AnalyticsTracker.hasPhotoPermission() = hasConnectPermission() && hasScanPermission()
    /**
     * Schedules the action on the debouncer with zero delay rather than calling it inline.
     */
    private fun runLater(action: () -> Unit) = debouncer.scheduleMillis(0L, action)

    private companion object
}
