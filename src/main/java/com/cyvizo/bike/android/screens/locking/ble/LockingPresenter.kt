/*
 * Runs the Bluetooth locking screen for one rental. On creation it binds the rental's lock, turns
 * each lock update into a LockingState in uiState, and reports every stage to analytics with the
 * same timing and context fields. A 30-second timeout starts before binding and is cancelled once
 * the device is found or connected; if it fires, it disconnects, tracks the failure and shows an
 * error. On success it disconnects, briefly fetches a location to save or clear the last lock
 * position, may show a follow-up page, sends a lock event (scheduling a retry on failure) and
 * closes. Back and button callbacks close the view with result codes.
 */
package com.cyvizo.bike.android.screens.locking.ble

import app.rental4.LockController
import app.rental4.NearbyRepository
import app.rental4.RentalEventTracker
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.BleLockTimingTracker
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FunnelSource
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import checks.NO_OP
import checks.intOrMinusOne
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.ConnectionError
import app.flow.flowFromBlock
import app.dropoff.LocationSource
import app.dropoff.nearestDropoff
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator.LockingBlePresenter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import updates.LockUpdate
import app.network.result.CallResult
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.withTimeoutOrNull
import resources.StringResolver
import errorhandling.handle
import locking.LockingState
import app.pelnetro.TrackedEventTasks

/**
 * rentalId picks the rental and its status from the repository; isSyveFenAvailable decides whether
 * hub spots reach the dropoff search and whether the last lock position is saved or cleared.
 */
class LockingPresenter(
  private val rentalId: Int,
  private val isSyveFenAvailable: Boolean,
  private val bluetooth: LockController,
  private val rentals: RentalRepository,
  private val locations: LocationSource,
  private val eventsScheduler: TrackedEventTasks,
  private val tracking: AnalyticsTrackers,
  private val events: RentalEventTracker,
  private val strings: StringResolver,
  nearby: NearbyRepository
) : LockingBlePresenter() {
  /**
   * Filled by LockUpdate.LockUpdateProgress and used only for tracking.
   */
  private var selectedHubId: Int? = null
  /**
   * Holds the message of the latest progress update and is sent as lockSwRevision in every later
   * tracking call.
   */
  private var selectedSpotLabel: String? = null

  /**
   * Stays empty until the request in init succeeds, so a lock that completes earlier searches an
   * empty list.
   */
  private var hubSpots: List<HubSpot> = listOf()
  /**
   * Starts as Searching so the screen shows the search state before the lock sends any update.
   */
  override val uiState = mutableStateOf<LockingState>(LockingState.Searching)

  /**
   * These lazy values are read once, on first use, and cached; later repository changes are not
   * seen here.
   */
  private val rental by lazy { rentals.getRental(rentalId) }
  private val rentalStatus by lazy { rentals.getRentalStatus(rentalId) }
  /**
   * First read by trackStarted, which runs before bindLock, so it reflects the connection state
   * before this screen bound the lock.
   */
  private val isLockable by lazy { bluetooth.isLockConnected(rental?.vehicle?.lock) }
  private val lockType by lazy { BleLockTimingTracker.RentalAction.LOCK }

  /**
   * Set only on success; after that onResumed and back close with code 1, and lock errors are no
   * longer reported.
   */
  private var lockCompleted = false
  /**
   * True before the device is found or connected and again after any error; only then does back
   * disconnect and close with code 0.
   */
  private var isReadyToStart = true

  init {
    // The hub's accountId, or the value from intOrMinusOne when the rental, hub or id is missing,
    // selects the spots; results are switched to the main thread before being stored.
    rental
      ?.hub
      ?.accountId
      .intOrMinusOne()
      .let { nearby.getHubSpotsForVehicle(it, rental?.vehicle?.type, true) }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess { hubSpots = it }
      .request()
  }

  override fun onResumed() {
    super.onResumed()
    if (lockCompleted) {
      // Returning to the screen after a successful lock closes it at once with the success code.
      view?.close(1)
    }
  }

  override fun onCreate(state: Bundle?) {
    startLockingFlow()
  }

  private fun startLockingFlow() {
    // With no lock on the rental, the error is shown and neither the timeout nor the binding
    // starts.
    val lock = rental?.vehicle?.lock ?: return showLockError(ConnectionError.Generic("No Lock available"))
    // Gives up when the lock does not respond in time
    resourceHolder.startTimeout(30L, true) {
      bluetooth.disconnect()

      tracking
        .locationTracker
        .trackError(
          rental = rental,
          startTime = resourceHolder.getStartTime(),
          timeSinceStart = resourceHolder.getElapsed(),
          type = lockType,
          initialSensor = selectedHubId,
          lockSwRevision = selectedSpotLabel,
          hadPreexistingConnection = isLockable,
          error = ConnectionError.Timeout.label(),
          errorDetail = null
        )

      tracking.accountTracker.trackCancelledRental(
        rental = rental,
        cancellationType = ConnectionError.Timeout.label()
      )

      // The timeout error text comes from a fixed string resource, not from the error's message.
      uiState.value = LockingState.Error(strings.get(2131952508))
    }

    tracking
      .locationTracker
      .trackStarted(
        rental = rental,
        startTime = resourceHolder.getStartTime(),
        timeSinceStart = resourceHolder.getElapsed(),
        type = lockType,
        initialSensor = selectedHubId,
        lockSwRevision = selectedSpotLabel,
        hadPreexistingConnection = isLockable
      )

    bluetooth.bindLock(
      lock = lock,
      onUpdate = { update ->
        when (update) {
          // The lock is ready for the user's action.
          LockUpdate.LockUpdateWaiting -> uiState.value = LockingState.ReadyForAction()
          LockUpdate.LockUpdateAuthenticated -> {
            tracking
              .locationTracker
              .trackSendingCommand(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable
              )

            uiState.value = LockingState.SendingCommand()
          }
          is LockUpdate.LockUpdateProgress -> {
            // Stored before tracking, so this event and all later ones carry the newest step and
            // message.
            selectedHubId = update.step
            selectedSpotLabel = update.message

            tracking
              .locationTracker
              .trackReadCharacteristics(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable
              )
          }
          LockUpdate.LockUpdateConnected -> {
            // Finding or connecting to the device cancels the timeout, so the 30-second limit
            // covers only reaching the device.
            markNotIdle()
            resourceHolder.cancelPending()

            tracking
              .locationTracker
              .trackConnected(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable
              )

            uiState.value = LockingState.Connected
          }
          LockUpdate.LockUpdateDeviceFound -> {
            markNotIdle()
            resourceHolder.cancelPending()

            tracking
              .locationTracker
              .trackConnecting(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable
              )
            uiState.value = LockingState.Connecting
          }
          // This update changes neither state nor tracking.
          LockUpdate.LockUpdateLocking -> NO_OP
          LockUpdate.LockUpdateConnecting -> {
            tracking
              .locationTracker
              .trackSearching(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable
              )

            uiState.value = LockingState.Searching
          }
          is LockUpdate.LockUpdateRssi -> {
            tracking
              .locationTracker
              .trackWeakRssi(
                rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable,
                rssi = update.rssi
              )
            // Each RSSI update sets the weak-signal state and vibrates again.
            uiState.value = LockingState.WeakSignal
            view?.vibrate()
          }
        }
      },
      onResult = { result ->
        result.onSuccess {
          // Set first so the error handler below skips reporting and back presses close with code
          // 1.
          lockCompleted = true

          tracking
            .locationTracker
            .trackSuccess(
              rental = rental,
              startTime = resourceHolder.getStartTime(),
              timeSinceStart = resourceHolder.getElapsed(),
              type = lockType,
              initialSensor = selectedHubId,
              lockSwRevision = selectedSpotLabel,
              hadPreexistingConnection = isLockable
            )

          tracking.accountTracker.trackLocked(rental)

          bluetooth.disconnect()

          uiState.value = LockingState.Locked

          // The location wait is capped at 300 ms; a timeout gives null, and the map step then
          // sends the lock event without coordinates.
          flowFromBlock { withTimeoutOrNull(300L) { locations.fetchLastLocation() } }
            .onEach { location ->
              if (location is LocationUpdate.New) {
                updateLastLock(
                  coordinates = location.coordinates,
                  accuracy = location.accuracy,
                  time = location.time
                )
                // When isSyveFenAvailable is false, null is passed as the dropoffs.
                val spots = hubSpots.takeIf { isSyveFenAvailable }
                val spot =
                  location.nearestDropoff(
                    dropoffs = spots,
                    vehicleType = rental?.vehicle?.type,
                    forSyveFenPrompt = true
                  )

                // Showing the next page makes onCompletion leave the screen open, provided
                // isSecondPageShown reports it.
                if (spot != null) {
                  view?.showNext()
                  tracking.walletTracker.trackCompletedFunnelEvent(
                    DialogEvent.END_RENTAL_SUGGESTION,
                    rental,
                    FunnelSource.END_RENTAL
                  )
                }
              } else {
                // Reached for a null location or any non-New update; the last lock is cleared only
                // when isSyveFenAvailable is false.
                clearLastLockIfUnavailable()
              }
            }
            .map { location ->
              val result =
                events.trackLock(
                  rentalId = rentalId,
                  location = location?.coordinates,
                  accuracy = location?.accuracy
                )

              // Retries the lock event later when sending it failed
              if (result is CallResult.Fail) {
                // The retry uses the same coordinates and accuracy, which may be null.
                eventsScheduler.scheduleLockEvent(
                  rentalId,
                  location?.coordinates,
                  location?.accuracy
                )
              }

              // The result is emitted but not read, because launchIn only collects the flow.
              result
            }
            .onCompletion {
              // Closes the screen unless the end rental suggestion is shown
              view?.takeUnless { it.isSecondPageShown() }?.close(1)
            }
            .launchIn(viewModelScope)
        }

        result.handle { error ->
          if (!lockCompleted) {
            // Reported only before success, so errors arriving after the lock completed leave the
            // Locked state in place.
            tracking
              .locationTracker
              .trackError(
                rental = rental,
                startTime = resourceHolder.getStartTime(),
                timeSinceStart = resourceHolder.getElapsed(),
                type = lockType,
                initialSensor = selectedHubId,
                lockSwRevision = selectedSpotLabel,
                hadPreexistingConnection = isLockable,
                error = error.label(),
                errorDetail = error.message
              )

            showLockError(error)
          }
        }
      }
    )
  }

  /**
   * Saves the position only when isSyveFenAvailable is true and clears it otherwise; a null
   * rentalStatus skips both.
   */
  private fun updateLastLock(
    coordinates: Coordinates,
    accuracy: Float,
    time: Long
  ) {
    if (isSyveFenAvailable) {
      rentalStatus?.saveLastLock(
        coordinates = coordinates,
        accuracy = accuracy,
        time = time
      )
    } else {
      rentalStatus?.clearLastLock()
    }
  }

  /**
   * Used when no new location arrived, so nothing is saved, only cleared when the feature is
   * unavailable.
   */
  private fun clearLastLockIfUnavailable() {
    if (!isSyveFenAvailable) {
      rentalStatus?.clearLastLock()
    }
  }

  /**
   * Called on device found and on connected, so back presses are ignored until an error resets the
   * flag.
   */
  private fun markNotIdle() {
    isReadyToStart = false
  }

  /**
   * While connecting or sending the command, neither branch matches and back does nothing.
   */
  override fun onBackPressed() {
    when {
      isReadyToStart -> {
        bluetooth.disconnect()
        view?.close(0)
      }
      lockCompleted -> view?.close(1)
    }
  }

  override fun onContinueRide() {
    // Both buttons close with code 1; the second argument is false here and true in onSyveFen.
    view?.close(1, false)
  }

  /**
   * Tracks the button click on the suggestion view before closing.
   */
  override fun onSyveFen() {
    tracking.walletTracker.trackViewEvent(
      ButtonClick.END_RENTAL,
      rental,
      FunnelSource.END_RENTAL,
      AnalyticsView.END_RENTAL_SUGGESTION
    )
    view?.close(1, true)
  }

  private fun showLockError(error: ConnectionError) {
    // Cancels the pending timeout so it cannot fire after this error is already shown.
    resourceHolder.cancelPending()

    // Only Unexpected errors send their throwable to Crashlytics.
    if (error is ConnectionError.Unexpected) {
      FirebaseCrashlytics.getInstance().recordException(error.throwable)
    }

    tracking
      .accountTracker
      .trackCancelledRental(
        rental = rental,
        cancellationType = error.label(),
        cancellationReason = error.message
      )

    // A null message gives an error state with empty text.
    uiState.value = LockingState.Error(error.message.orEmpty())
    // Lets back disconnect and close with code 0 after a failure.
    isReadyToStart = true
  }

}
