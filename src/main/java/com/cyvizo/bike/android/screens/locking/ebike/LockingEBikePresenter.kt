/*
 * Drives the lock step of an e-bike rental. On creation it polls the lock state through the lock
 * repository until the lock reports locked. It then watches the device location to record where
 * the bike was left and to suggest ending the rental near a hub spot. A timeout races the polling
 * subscription, and whichever finishes first stops the other through resourceHolder.cancelPending
 * or by disposing lockSubscription. Progress is published through state for the view, and failures
 * open a problem dialog chosen by funnel. The screen closes through finishWithResult with code 0
 * or 1.
 */
package com.cyvizo.bike.android.screens.locking.ebike

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource
import androidx.compose.runtime.mutableStateOf
import app.dropoff.LocationSource
import app.dropoff.doOnErrorOrNotAllowed
import app.dropoff.doOnNewSingle
import app.dropoff.nearestDropoff
import resources.StringResolver
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.Coordinates
import checks.intOrMinusOne
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator.LockingEBikeFunnel
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator.LockingEBikePresenterBase
import locking.LockingState
import android.os.Bundle
import java.util.concurrent.TimeUnit

class LockingEBikePresenter(
    private val rentalId: Int,
    private val funnel: LockingEBikeFunnel,
    private val isSyveFenAvailable: Boolean,

    private val rentalRepository: RentalRepository,
    private val vehicleRepository: VehicleRepository,
    private val onlineLocking: LockRepository,
    private val locations: LocationSource,
    private val tracking: AnalyticsTrackers,
    private val strings: StringResolver,

    nearby: NearbyRepository,
) : LockingEBikePresenterBase() {

    /**
     * Starts as Searching and moves to SendingCommand when polling starts. It shows ReadyForAction
     * while the lock waits to be closed, then ends as Locked or Error.
     */
    override val state = mutableStateOf<LockingState>(LockingState.Searching)

    /**
     * Read from the repository on every access, so it reflects the latest stored rental rather
     * than a snapshot.
     */
    private val rental: Rental?
        get() = rentalRepository.getRental(rentalId)
    private val rentalStatus: RentalStatus?
        get() = this.rentalRepository.getRentalStatus(rentalId)
    /**
     * Resolved once, on first use, and a null rental or vehicle id goes through intOrMinusOne
     * before the lookup. Retries reuse this same vehicle and lock.
     */
    private val vehicle: Vehicle? by lazy {
        this.vehicleRepository.getVehicleById(rental?.vehicle?.id.intOrMinusOne())
    }
    private val vehicleType: VehicleType by lazy {
        vehicle?.type.orDefaultType()
    }
    private val lock: Lock? by lazy { vehicle?.lock }

    /**
     * Filled asynchronously by the request in init. Until that succeeds the list is empty, so a
     * lock that completes earlier passes an empty list to nearestDropoff.
     */
    private var hubSpots: List<HubSpot> = mutableListOf()
    /**
     * Holds the polling stream so that the timeout, a successful lock and closeScreen can stop it.
     */
    private var lockSubscription: Disposable? = null

    /**
     * Hub spots are requested for the rental's account and vehicle type. Errors go through
     * catchErrors, and only a success replaces hubSpots.
     */
    init {
        nearby.getHubSpotsForVehicle(
            accountId = rental?.hub?.accountId.intOrMinusOne(),
            vehicleType = rental?.vehicle?.type,
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { hubSpots = it }
            .catchErrors()
            .request()
    }

    /**
     * Locking starts as soon as the presenter is created, without user input.
     */
    override fun onCreate(state: Bundle?) {
        checkLockAndLock()
    }

    /**
     * Stops the timeout and polling before finishing, so no late callback reports a problem or a
     * lock on a closed screen.
     */
    override fun closeScreen() {
        disposeLockSubscription()
        // result code 0: cancelled
        view?.finishWithResult(0)
    }

    override fun onBackPressed() {
        // result code 1: locked, once the end rental suggestion shows (continue ride); else 0: cancelled
        if (view?.isDismissed == true) view?.finishWithResult(1, false) else closeScreen()
    }

    /**
     * Result 1 with toSyveFen true is the only path that asks the caller to end the rental.
     */
    override fun onSyveFenConfirmed() {
        tracking.walletTracker
            .trackViewEvent(
                ButtonClick.END_RENTAL,
                rental,
                FunnelSource.END_RENTAL,
                AnalyticsView.END_RENTAL_SUGGESTION,
            )
        view?.finishWithResult(1, true)
    }

    private fun checkLockAndLock() {
        // When the vehicle has no lock, nothing is polled and the problem dialog opens at once. A
        // retry from that dialog repeats the same check.
        lock?.let { startLocking(it) }
        val isLockNull = lock == null
        if (isLockNull) {
            tracking.accountTracker.trackFailedToLock(rental, "Other", errorMessage = "Lock is null")
            showLockingProblem()
        }
    }

    private fun startLocking(lock: Lock) {
        // If polling has not seen LOCKED before this timeout fires, polling is stopped and
        // reported as a Bluetooth search timeout. startLocationUpdates and showLockingProblem
        // cancel it through cancelPending.
        resourceHolder.startTimeout(40L) {
            lockSubscription?.dispose()
            lockSubscription = null
            tracking.accountTracker.trackFailedToLock(rental, "BluetoothSearchTimeout")
            showLockingProblem()
        }

        state.value = LockingState.SendingCommand(true)

        observeLockState(lock)
    }

    /**
     * The first poll runs 300 ms after subscribing and then once per second. flatMapSingle lets a
     * slow request overlap the next one, and results are handled on the main thread.
     */
    private fun observeLockState(lock: Lock) {
        // Polls the lock state until it reports locked or a failure occurs
        lockSubscription = Observable.interval(300L, 1000L, TimeUnit.MILLISECONDS)
            .flatMapSingle { onlineLocking.fetchLockState(lock) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Other states are ignored and polling continues. READY_TO_LOCK only updates the
                // UI and does not stop the stream.
                when (it) {
                    Lock.State.LOCKED -> {
                        // LOCKED is the only state that ends polling, which happens inside
                        // startLocationUpdates.
                        startLocationUpdates()
                    }

                    Lock.State.READY_TO_LOCK -> {
                        state.value = LockingState.ReadyForAction(true)
                    }

                    else -> {}
                }
            }, {
                // Any error ends the stream. For analytics it is classed as offline, as a request
                // error with its status code and message, or as other.
                if (it is OfflineError) {
                    tracking.accountTracker.trackFailedToLock(rental, "NoInternetConnection")
                } else if (it is Error) {
                    tracking.accountTracker.trackFailedToLock(
                        rental,
                        "RequestError",
                        it.statusCode,
                        it.message,
                    )
                } else {
                    tracking.accountTracker.trackFailedToLock(rental, "Other", errorMessage = it.message)
                }
                showLockingProblem()
            })
    }

    /**
     * Disposing first stops further polls, so LOCKED is handled once. cancelPending keeps the
     * timeout from later reporting a failure for a lock that succeeded.
     */
    private fun startLocationUpdates() {
        lockSubscription?.dispose()
        lockSubscription = null
        resourceHolder.cancelPending()
        tracking.accountTracker.trackLocked(rental)

        locations.observeLocations()
            .doOnNewSingle { location ->
                recordLockLocation(location.coordinates, location.accuracy, location.time)

                // When isSyveFenAvailable is false, null is passed instead of the hub spots.
                val dropoff = location.nearestDropoff(
                    dropoffs = hubSpots.takeIf { isSyveFenAvailable },
                    vehicleType = rental?.vehicle?.type,
                    forSyveFenPrompt = true
                )

                // A found dropoff shows the end-rental suggestion and logs it as a completed
                // funnel step; without one, nothing is shown.
                if (dropoff != null) {
                    view?.showSyveFenSuggestion()
                    tracking.walletTracker.trackCompletedFunnelEvent(
                        DialogEvent.END_RENTAL_SUGGESTION,
                        rental,
                        FunnelSource.END_RENTAL,
                    )
                }
            }
            .doOnErrorOrNotAllowed { clearLastLockIfSwitching() }
            .doFinally {
                // Finish as locked once location tracking ends, unless the view is already dismissed
                view?.takeUnless { it.isDismissed }?.let { view ->
                    state.value = LockingState.Locked

                    // Code 1 with toSyveFen left false tells the caller the bike is locked and the
                    // rental goes on.
                    view.finishWithResult(1)
                }
            }
            .request()
    }

    /**
     * Switching vehicles clears the stored last lock instead of saving one, so only the other
     * funnels keep where this bike was locked.
     */
    private fun recordLockLocation(location: Coordinates, accuracy: Float, rawTime: Long) {
        if (funnel != LockingEBikeFunnel.SWITCH_VEHICLE) {
            rentalStatus?.saveLastLock(location, accuracy, rawTime)
        } else {
            rentalStatus?.clearLastLock()
        }
    }

    /**
     * Runs when the location stream errors or is not allowed, so a vehicle switch still drops any
     * stored last lock even without a location fix.
     */
    private fun clearLastLockIfSwitching() {
        if (funnel == LockingEBikeFunnel.SWITCH_VEHICLE) {
            rentalStatus?.clearLastLock()
        }
    }

    /**
     * Used by closeScreen, and cancels the timeout as well as polling.
     */
    private fun disposeLockSubscription() {
        resourceHolder.cancelPending()
        lockSubscription?.dispose()
        lockSubscription = null
    }

    /**
     * Cancels the timeout, so a failure reported by polling is not followed by a second, timeout
     * failure.
     */
    private fun showLockingProblem() {
        resourceHolder.cancelPending()

        state.value = LockingState.Error(strings.get(2131953132))

        // END_RENTAL offers a support contact. The other two funnels offer a retry that reruns
        // checkLockAndLock with a new timeout. NONE logs no funnel event.
        when (funnel) {
            LockingEBikeFunnel.END_RENTAL -> {
                view?.showSyveFenProblemDialog(
                    type = vehicleType,
                    closeClick = {
                        trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.LOCKING_PROBLEM, FunnelSource.END_RENTAL)
                        closeScreen()
                    },
                    callSupportClick = {
                        trackEvent(ButtonClick.CONTACT_SUPPORT, AnalyticsView.LOCKING_PROBLEM, FunnelSource.END_RENTAL)

                        view?.let {
                            // Opening contact us does not call closeScreen; only closeClick
                            // finishes the screen.
                            with(ContactUsRouter) { it.showContactUs(entryPoint = ContactUsEntryPoint.LOCK_PROBLEM,
                                rentalId = rentalId,) }
                        }
                    },
                )
                tracking.walletTracker.trackCompletedFunnelEvent(DialogEvent.LOCKING_PROBLEM, rental, FunnelSource.END_RENTAL)
            }

            LockingEBikeFunnel.SWITCH_VEHICLE -> {
                view?.showLockingProblemDialog(
                    type = vehicleType,
                    closeClick = {
                        trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.STILL_WANT_TO_LOCK, FunnelSource.SWITCH_VEHICLE)
                        closeScreen()
                    },
                    tryAgainClick = {
                        trackEvent(ButtonClick.TRY_AGAIN, AnalyticsView.STILL_WANT_TO_LOCK, FunnelSource.SWITCH_VEHICLE)
                        checkLockAndLock()
                    },
                )
                tracking.walletTracker.trackCompletedFunnelEvent(DialogEvent.LOCKING_PROBLEM, rental, FunnelSource.SWITCH_VEHICLE)
            }

            LockingEBikeFunnel.NONE -> {
                view?.showLockingProblemDialog(
                    type = vehicleType,
                    closeClick = {
                        trackEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.STILL_WANT_TO_LOCK, FunnelSource.JUST_RIDE)
                        closeScreen()
                    },
                    tryAgainClick = {
                        trackEvent(ButtonClick.TRY_AGAIN, AnalyticsView.STILL_WANT_TO_LOCK, FunnelSource.JUST_RIDE)
                        checkLockAndLock()
                    },
                )
            }
        }
    }

    /**
     * Sends a button click with the current rental to the wallet tracker.
     */
    private fun trackEvent(eventType: ButtonClick, screenType: AnalyticsView, funnelSource: FunnelSource) {
        tracking.walletTracker
            .trackViewEvent(eventType, rental, funnelSource, screenType)
    }

    private companion object
}
