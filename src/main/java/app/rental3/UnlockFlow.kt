/*
 * Runs the online lock, unlock, vehicle-switch and rental-ending steps of a rental on top of
 * RentalEndFlow2. The public overrides first check connectivity and show a process failure when
 * offline. Otherwise most steps wait for one location fix, call the rental-flow or lock
 * repository, move to the main thread for dialogs and callbacks, and send errors through
 * handleSingleErrors or handleCompletableErrors. Locking and unlocking start a timeout of 20 on
 * the shared debouncer. If it fires, the timeout disposes the unlock poll held in
 * pendingDisposable and shows a failure dialog; the success paths cancel it.
 */
package app.rental3

import io.reactivex.rxjava3.schedulers.Schedulers
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.FunnelSource
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import app.camera.PhotoCaptureSource
import app.device.AnalyticsTracker
import app.dialogs.dismissDialog
import app.dropoff.LocationSource
import app.dropoff.doOnErrorSingle
import app.dropoff.doOnNewSingle
import app.dropoff.doOnSuccessUpdate
import app.pelnetro.WelvetecPhotoTasks
import location.InvalidLocationError
import app.payment.adyen.SyveFenActions
import app.donkey.state.total
import app.rental2.BalanceChecker
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeAll
import app.storage2.FlowEntry
import resources.StringResolver
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.networking.errors.Error as NetworkError
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.LocationUpdate
import checks.noOp
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen
import com.cyvizo.bike.android.screens.onboarding.OnboardingType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The constructor only forwards its dependencies to RentalEndFlow2, and the private accessors at
 * the bottom read them back from there.
 */
abstract class UnlockFlow(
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
    outOfFundsWatcher: BalanceChecker,
    welvetecPhotoScheduler: WelvetecPhotoTasks
) : RentalEndFlow2(rentalId, rentals, endNavFlow, tracking, device, settings, strings, user, onlineFlow, onlineLock, locations, nearby, camera, outOfFundsWatcher, welvetecPhotoScheduler) {

    /**
     * When offline, the failure for the given process is shown and onSuccess is never called. With
     * showOnboarding set, onboarding runs first and lock is entered again with false, so
     * onboarding shows at most once per call.
     */
    override fun lock(showOnboarding: Boolean, process: RentalEndPresenter.RentalProcess2, onSuccess: (Boolean, Boolean) -> Unit) {
        if (!onlineStatus().isOnline()) {
            activityContext?.let { context ->
                context.showProcessFailure(process, currentRental()?.vehicle?.type.orDefaultType())
            }
        } else if (showOnboarding) {
            runOnboarding {
                lock(false, process, onSuccess)
            }
        } else {
            unlockWithLocationRetry(process, onSuccess)
        }
    }

    /**
     * Starts an unlock rather than only reading state. Online, its onSuccess receives true once
     * the lock reports READY_TO_LOCK or UNLOCKED; offline, an UNLOCK failure is shown.
     */
    override fun checkStatus(onSuccess: (Boolean) -> Unit) {
        if (!onlineStatus().isOnline()) {
            activityContext?.let { context ->
                context.showProcessFailure(RentalEndPresenter.RentalProcess2.UNLOCK, currentRental()?.vehicle?.type.orDefaultType())
            }
        } else {
            unlockWithSearchTimeout(onSuccess)
        }
    }

    /**
     * Switches the rental's vehicle at hubId using a single location fix, with false and
     * reason.value passed to switchVehicle; the request itself is subscribed on a new thread.
     */
    override fun syveFenAtHub(
        hubId: Int,
        lockId: Int?,
        dropoffMessage: String?,
        reason: Reason,
        sessionId: String?,
        onProgress: (Disposable) -> Unit,
        onSuccess: (Any) -> Unit,
        doFinally: () -> Unit
    ) {
        // This is read before the switch request is built, and trackSwitchedBike receives it as
        // the reference id next to currentRental() as read after saveRental.
        val referenceLockId = currentRental()?.vehicle?.id

        buildLocationSingle(RentalEndPresenter.RentalProcess2.UNLOCK).doOnNewSingle { location ->
            val call = rentalFlow()
                .switchVehicle(rentalId, hubId, location.coordinates, location.accuracy, location.time, false, reason.value)
                .doOnSubscribe(onProgress)
                .subscribeOn(Schedulers.newThread())

            // Saving, tracking and clearState run before observeOnMainSingle, so onSuccess gets
            // the saved rental on the main thread only after they finish.
            val reportBike = call.doOnSuccess { rental ->
                rentals().saveRental(rental)
                tracking().accountTracker.trackSwitchedBike(currentRental(), lockId, dropoffMessage, referenceLockId, reason.value, sessionId)
                rentalFlow().clearState()
            }.observeOnMainSingle().doOnSuccess(onSuccess)

            // Errors show their message to the user, and doFinally runs after success, error or
            // disposal alike.
            val showError = handleSingleErrors(reportBike) { error ->
                activityContext?.let { it.showMessage(error.message) }
            }.doFinally(doFinally)

            // This inner subscription starts only from inside the location callback, so no switch
            // request is sent until a location arrives.
            showError.subscribeTracked()
        }.subscribeTracked()
    }

    /**
     * This is only a connectivity gate: online, onSuccess is called synchronously; offline, an
     * END_RENTAL failure is shown and onSuccess is never called.
     */
    override fun confirm(onSuccess: () -> Unit) {
        if (!onlineStatus().isOnline()) {
            activityContext?.let { context ->
                context.showProcessFailure(RentalEndPresenter.RentalProcess2.END_RENTAL, currentRental()?.vehicle?.type.orDefaultType())
            }
        } else {
            onSuccess()
        }
    }

    /**
     * The switch-vehicle flow state is restored for the current rental and vehicle, and the
     * dropoff choices are stored, all before continueSwitchVehicle requests its location.
     */
    override fun confirmDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit) {
        rentalFlow().restoreFlow(FlowEntry.SWITCH_VEHICLE, currentRental()?.id, currentRental()?.vehicle?.id)
        setDropoffs(dropoffs)
        setSelectedDropoffId(selectedDropoffId)
        continueSwitchVehicle(onSuccess)
    }

    /**
     * Progress is shown before the location is requested, so the dialog also covers the wait for a
     * fix.
     */
    override fun continueSyveFen(onSuccess: () -> Unit) {
        activityContext?.let { context ->
            context.showProgress(strings().get(R.string.rental_end_fetching_location_message))
        }
        buildLocationSingle(RentalEndPresenter.RentalProcess2.END_RENTAL).doOnNewSingle { location ->
            val status = rentalStatus()
            // The fix is stored on the rental status with the mode "normal" before syveFen reads
            // that status. A null status skips the save and is passed on as null.
            status?.saveFinishedLocation(location.coordinates, location.accuracy, "normal", currentDevice, location.time)
            // Runs on the computation scheduler: clearing state, tracking and saving happen there,
            // while dismissing the dialog and showing the receipt happen on the main thread.
            val finished = rentalFlow().syveFen(status, false)
                .subscribeOn(Schedulers.computation())
                .doOnSuccess { rental ->
                    rentalFlow().clearState()
                    tracking().accountTracker.trackEndedRental(rental, rental.finishedWithVehicle.orFalse(), rental.endMode)
                    // Revenue is the total of a one-element list, which is this rental alone.
                    tracking().accountTracker.trackAdwordsRevenue(rental, listOf(rental).total())
                    rentals().saveRental(rental)
                }
                .observeOnMainSingle()
                .doOnSuccess { rental ->
                    activityContext?.let { it.dismissDialog() }
                    // onSuccess is handed on to showReceipt instead of being called here.
                    endNavFlow().showReceipt(rental.id, onSuccess)
                }
            // On failure, the dialog is dismissed and handleOnlineError receives the same location
            // and onSuccess.
            handleSingleErrors(finished) { error ->
                activityContext?.let { it.dismissDialog() }
                error.handleOnlineError(RentalEndPresenter.RentalProcess2.END_RENTAL, location, onSuccess)
            }.subscribeTracked()
        }.subscribeTracked()
    }

    /**
     * Sends one location for the rental, with false as the last argument. Progress appears only
     * after the fix arrives, unlike continueSyveFen.
     */
    override fun continueSwitchVehicle(onSuccess: () -> Unit) {
        buildLocationSingle(RentalEndPresenter.RentalProcess2.SWITCH_VEHICLE).doOnNewSingle { location ->
            activityContext?.let { context ->
                context.showProgress(strings().get(R.string.vehicle_switching_switch_button))
            }

            // Completion dismisses the progress dialog and then calls onSuccess on the main
            // thread; errors go to handleOnlineError with the same location and onSuccess.
            val showCompletion = rentalFlow()
                .sendLocation(rentalId, location.coordinates, location.accuracy, location.time, false)
                .observeOnMainCompletable()
                .doOnComplete {
                    activityContext?.let { it.dismissDialog() }
                    onSuccess()
                }

            handleCompletableErrors(showCompletion) { error ->
                activityContext?.let { it.dismissDialog() }
                error.handleOnlineError(RentalEndPresenter.RentalProcess2.SWITCH_VEHICLE, location, onSuccess)
            }.subscribeTrackedCompletable()
        }.subscribeTracked()
    }

    /**
     * Starts the timeout, shows progress and then locks at the next location update. If the
     * timeout fires first, it disposes any pending poll, clears the field and reports failure for
     * process.
     */
    private fun unlockWithLocationRetry(process: RentalEndPresenter.RentalProcess2, onSuccess: (Boolean, Boolean) -> Unit) {
        timeoutTimer().startTimeout(20L) {
            pendingDisposable?.dispose()
            pendingDisposable = null
            handleProcessFailure(process)
        }
        activityContext?.let { context ->
            context.showProgress(strings().get(2131952706))
        }
        // This reads observeLocations directly instead of buildLocationSingle, so no permission
        // request and no location error dialog happen on this path.
        locationRepository().observeLocations().doOnSuccessUpdate { location ->
            lockAtLocation(location, process, onSuccess)
        }.subscribeTracked()
    }

    /**
     * Same shape as the lock path, but the timeout tracks a "SearchTimeout" unlock failure before
     * it shows the UNLOCK failure dialog.
     */
    private fun unlockWithSearchTimeout(onSuccess: (Boolean) -> Unit) {
        timeoutTimer().startTimeout(20L) {
            pendingDisposable?.dispose()
            pendingDisposable = null
            tracking().accountTracker.trackFailedToUnlock(currentRental(), "SearchTimeout")
            handleProcessFailure(RentalEndPresenter.RentalProcess2.UNLOCK)
        }
        activityContext?.let { context ->
            context.showProgress(strings().get(2131954036))
        }
        buildLocationSingle(RentalEndPresenter.RentalProcess2.UNLOCK).doOnNewSingle { location ->
            unlockAtLocation(location, onSuccess)
        }.subscribeTracked()
    }

    /**
     * Turns the next location update into a Single and asks for permission when the update is
     * NotAllowed. If the user denies it, the emitter gets no value or error, so the Single stays
     * without a result and the caller's callback does not run.
     */
    private fun buildLocationSingle(process: RentalEndPresenter.RentalProcess2): Single<LocationUpdate> =
        locationRepository().observeLocations()
            .flatMap { update ->
                // Without the permission it is asked for; once granted, a new location is passed
                // on in place of NotAllowed.
                if (update != LocationUpdate.NotAllowed) Single.just(update) else Single.create<LocationUpdate> { emitter ->
                    activityContext?.requestLocationPermission { allowed ->
                        if (allowed) {
                            // The second lookup is bound to the emitter, so disposing the outer
                            // Single cancels it too. Its result is passed on as it comes, whatever
                            // kind of update it is.
                            emitter.setDisposable(locationRepository().observeLocations().subscribe(emitter::onSuccess, emitter::onError))
                        }
                    }
                }
            }
            .doOnErrorSingle { update ->
                if (update.error is InvalidLocationError) {
                    activityContext?.let { context ->
                        context.showInvalidLocationDialog(currentRental()?.vehicle?.type.orDefaultType(), noOp()) {
                            logAnalyticsEvent(ButtonClick.CONTACT_SUPPORT, AnalyticsView.INVALID_LOCATION)
                            activityContext?.let {
                                with(ContactUsRouter) { it.showContactUs(ContactUsEntryPoint.INVALID_LOCATION, rentalId) }
                            }
                        }
                    }
                } else {
                    activityContext?.let { it.showLocationError(process) }
                }
            }

    /**
     * With no current rental, vehicle or lock, nothing is sent and no callback runs, so the
     * earlier timeout ends the attempt with a failure dialog.
     */
    private fun lockAtLocation(location: LocationUpdate, process: RentalEndPresenter.RentalProcess2, onSuccess: (Boolean, Boolean) -> Unit) {
        currentRental()?.vehicle?.lock?.let { lock ->
            val locked = lockRepository().lockBike(lock, location.coordinates)
                .observeOnMainSingle()
                .doOnSuccess {
                    // The timeout is cancelled first, so it cannot show a failure dialog after
                    // finishProcess has moved on.
                    timeoutTimer().cancelPending()
                    activityContext?.let { it.dismissDialog() }
                    finishProcess(process, onSuccess)
                }
            handleSingleErrors(locked) {
                handleProcessFailure(process)
            }.subscribeTracked()
        }
    }

    /**
     * Cancels the timeout, then picks a dialog by process. LOCK, SWITCH_VEHICLE and END_RENTAL get
     * a simple dialog; UNLOCK gets a retry dialog; any other value gets no dialog. Without a view,
     * only the timeout is cancelled.
     */
    private fun handleProcessFailure(process: RentalEndPresenter.RentalProcess2) {
        timeoutTimer().cancelPending()
        activityContext?.let { context ->
            context.dismissDialog()
            when (process) {
                RentalEndPresenter.RentalProcess2.LOCK,
                RentalEndPresenter.RentalProcess2.SWITCH_VEHICLE,
                RentalEndPresenter.RentalProcess2.END_RENTAL -> {
                    context.showSimpleDialog {
                        // END_RENTAL maps to FunnelSource.END_RENTAL; LOCK and SWITCH_VEHICLE both
                        // map to JUST_RIDE.
                        val funnel = if (process == RentalEndPresenter.RentalProcess2.END_RENTAL) {
                            FunnelSource.END_RENTAL
                        } else FunnelSource.JUST_RIDE
                        tracking().membershipTracker.showContactSupport(funnel, AnalyticsView.LOCK_PROBLEM)
                        with(ContactUsRouter) { context.showContactUs(ContactUsEntryPoint.LOCK_PROBLEM, rentalId) }
                    }
                }
                RentalEndPresenter.RentalProcess2.UNLOCK -> {
                    context.showRetryDialog {
                        // Unlock failures always report the JUST_RIDE funnel.
                        tracking().membershipTracker.showContactSupport(FunnelSource.JUST_RIDE, AnalyticsView.LOCK_PROBLEM)
                        with(ContactUsRouter) { context.showContactUs(ContactUsEntryPoint.LOCK_PROBLEM, rentalId) }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Used for the vehicle_too_far answer: it tracks "LocationFail", cancels the timeout and shows
     * the vehicle-type info in place of the failure dialog.
     */
    private fun onLocationFail() {
        tracking().accountTracker.trackFailedToUnlock(currentRental(), "LocationFail")
        timeoutTimer().cancelPending()
        activityContext?.let { context ->
            context.dismissDialog()
            context.showTypeInfo(currentRental()?.vehicle?.type.orDefaultType())
        }
    }

    /**
     * A successful unlock request does not finish the process. It starts awaitLock polling, and
     * the timeout from unlockWithSearchTimeout keeps running until the lock reaches a ready state.
     */
    private fun unlockAtLocation(location: LocationUpdate.New, onSuccess: (Boolean) -> Unit) {
        currentRental()?.vehicle?.lock?.let { lock ->
            val unlocked = lockRepository().unlock(lock, location.coordinates)
                .observeOnMainSingle()
                .doOnSuccess { unlockedLock ->
                    awaitLock(unlockedLock) {
                        onSuccess(true)
                    }
                }
            handleSingleErrors(unlocked) {
                // The tracking reason is chosen in this order: OfflineError gives
                // "NoInternetConnection"; any other NetworkError gives "RequestError" with status
                // code and message; everything else gives "Other".
                if (it is OfflineError) {
                    tracking().accountTracker.trackFailedToUnlock(currentRental(), "NoInternetConnection")
                } else if (it is NetworkError) {
                    tracking().accountTracker.trackFailedToUnlock(currentRental(), "RequestError", it.statusCode, it.message)
                } else {
                    tracking().accountTracker.trackFailedToUnlock(currentRental(), "Other", errorMessage = it.message)
                }
                // This choice is made apart from tracking. A StablesError with code
                // vehicle_too_far goes to onLocationFail, and every other error, including errors
                // that are not StablesError, shows the UNLOCK failure.
                if ((it as? StablesError)?.code == "vehicle_too_far") {
                    onLocationFail()
                } else {
                    handleProcessFailure(RentalEndPresenter.RentalProcess2.UNLOCK)
                }
            }.subscribeTracked()
        }
    }

    // Polls the lock state until it is ready to lock or unlocked.
    private fun awaitLock(lock: Lock, successCallback: () -> Unit) {
        // The first fetch comes after 300 ms and then one comes every 1000 ms. The disposable is
        // stored so the timeout can stop the polling.
        pendingDisposable = Observable
            .interval(300L, 1000L, TimeUnit.MILLISECONDS)
            .flatMapSingle {
                lockRepository().fetchLockState(lock)
            }.observeOnMainObservable()
            .doOnNext { state ->
                if (state in arrayOf(Lock.State.READY_TO_LOCK, Lock.State.UNLOCKED)) {
                    // The poll disposes itself on the first ready state, so successCallback runs
                    // once. The timeout is then cancelled and the last lock is cleared before the
                    // callback.
                    pendingDisposable?.dispose()
                    pendingDisposable = null
                    timeoutTimer().cancelPending()
                    rentalStatus()?.clearLastLock()
                    successCallback()
                    activityContext?.let { it.dismissDialog() }
                }
            }.doOnError { e ->
                tracking().accountTracker.trackFailedToUnlock(currentRental(), "Other", errorMessage = e.message)
                // Any error in the interval or the fetch ends the polling; it is tracked as
                // "Other" and the UNLOCK failure dialog is shown.
                handleProcessFailure(RentalEndPresenter.RentalProcess2.UNLOCK)
            }.subscribeAll()
    }

    // The general onboarding comes first; with no screen bound the flow goes on at once.
    private fun runOnboarding(onDone: () -> Unit) {
        // Both values the onboarding screen passes to its callback are ignored.
        view?.let { with(OnboardingScreen) { it.show(OnboardingType.GENERAL) { _, _ -> onDone() } } } ?: onDone()
    }

    // After the lock, ending and switching go on with their own step, as the locking screen's
    // result does; a plain lock reports at once.
    private fun finishProcess(process: RentalEndPresenter.RentalProcess2, onSuccess: (Boolean, Boolean) -> Unit) {
        when (process) {
            // The first flag is false only when the rental ends; the second flag is false in every
            // branch.
            RentalEndPresenter.RentalProcess2.END_RENTAL -> continueSyveFen { onSuccess(false, false) }
            RentalEndPresenter.RentalProcess2.SWITCH_VEHICLE -> continueSwitchVehicle { onSuccess(true, false) }
            else -> onSuccess(true, false)
        }
    }

    // The presenter state in the form this flow reads it.
    private val activityContext get() = view
    private val currentDevice get() = selectedDropoffId
    /**
     * This is set to null each time it is disposed, so the timeout and success paths never dispose
     * a poll that has already been cleared.
     */
    private var pendingDisposable: Disposable? = null
    private fun currentRental() = rental
    private fun rentalStatus() = rentalStatus
    private fun rentals() = rentals
    private fun tracking() = tracking
    private fun strings() = strings
    private fun endNavFlow() = endNavFlow
    private fun onlineStatus() = device
    private fun rentalFlow() = onlineFlow
    private fun lockRepository() = onlineLock
    private fun locationRepository() = locations
    /**
     * One debouncer serves every lock and unlock path, so cancelPending from any path also cancels
     * the timeout started by another.
     */
    private fun timeoutTimer() = debouncer
    /**
     * The JvmName annotations keep these helpers' JVM signatures apart from the property setters
     * and the error-handling extensions that take the same parameters.
     */
    @JvmName("setDropoffsOf") private fun setDropoffs(dropoffs: Map<String, HubSpot>?) { this.dropoffs = dropoffs }
    @JvmName("setSelectedDropoffIdOf") private fun setSelectedDropoffId(id: String?) { selectedDropoffId = id }
    @JvmName("handleSingleErrorsOf") private fun <T : Any> handleSingleErrors(single: Single<T>, onError: (Throwable) -> Unit) = single.handleSingleErrors(onError)
    @JvmName("handleCompletableErrorsOf") private fun handleCompletableErrors(completable: Completable, onError: (Throwable) -> Unit) = completable.handleCompletableErrors(onError)
    /**
     * request() is resolved with the Single or the Completable as its receiver, so each tracked
     * subscription goes through the base class.
     */
    private fun <T : Any> Single<T>.subscribeTracked() = request()
    private fun Completable.subscribeTrackedCompletable() = request()

    private companion object
}
