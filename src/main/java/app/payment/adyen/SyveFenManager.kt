/*
 * Ends a rental as a state machine whose state is published through a StateFlow and passed to
 * registered listeners. trySyveFen loads the rental, its status and lock. It then finishes at
 * once, goes straight to upload, or runs a Bluetooth lock check whose progress callbacks move the
 * state through the CheckingLock steps and feed timing analytics. A confirmed lock leads to
 * uploadOrFinish, which either waits in WelvetecPhotoRequested until submitPhoto is called or
 * uploads the rental through the repository. Each terminal outcome goes through finishRental,
 * which leaves the state at Ended, so the next trySyveFen starts again from Starting.
 */
package app.payment.adyen

import analytics.AnalyticsTrackers
import analytics.BleLockTimingTracker
import analytics.SyveFenError
import analytics.FunnelSource
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.model.SyveFenState
import bike.donkey.core.model.LocationUpdate
import bike.donkey.core.model.TrackedEvent
import com.cyvizo.bike.android.notifications.NotificationScheduler
import errors.ConnectionError.LockTimeout
import errors.ConnectionError.UnlockedError
import app.donkey.state.total
import app.donkey.state.markFinishedWithVehicle
import checks.orDefault
import app.flow.flowFromSuspend
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.cancelChildren
import app.dropoff.LocationSource
import updates.LockUpdate
import app.network.result.CallResult
import app.rental4.LockController
import app.rental4.RentalEventTracker
import app.rental4.RentalRepository
import errorhandling.handle
import app.rx.observeOnMainSingle
import app.rx.subscribeIntoSingle
import app.time.TimeoutTimer
import app.pelnetro.WelvetecPhotoTasks
import app.pelnetro.TrackedEventTasks

class SyveFenManager(
  private val rentals: RentalRepository,
  private val bluetoothLock: LockController,
  private val notifications: NotificationScheduler,
  private val eventsScheduler: TrackedEventTasks,
  private val locations: LocationSource,
  private val tracking: AnalyticsTrackers,
  private val events: RentalEventTracker,
  private val welvetecPhotoScheduler: WelvetecPhotoTasks,
) : RentalEndController {
  /**
   * Kept between runs; trySyveFen reloads this and rentalStatus only when none is held or the
   * requested id differs.
   */
  private var rental: Rental? = null
  private var rentalStatus: RentalStatus? = null
  /**
   * Assigned in trySyveFen only when the rental's vehicle has a lock, so startLockCheck and
   * lockCheckLazy must run after that assignment.
   */
  private lateinit var lock: Lock
  /**
   * Last progress step and message reported by the lock; null until the first LockUpdateProgress,
   * never reset here, and attached to every tracking call.
   */
  private var lockCode: Int? = null
  private var lockDetail: String? = null
  /**
   * Lazy and evaluated once, on first read; lock is lateinit, so this must not be read before
   * trySyveFen assigns lock, or it throws.
   */
  private val lockCheckLazy = lazy { bluetoothLock.isLockConnected(lock) }
  private val isLockCheckEnabled by lockCheckLazy
  private val trackingSourceLazy = lazy { BleLockTimingTracker.RentalAction.END_RENTAL }
  private val trackingSource by trackingSourceLazy
  private val disposables = CompositeDisposable()
  /**
   * SupervisorJob keeps one failed child, such as a location report, from cancelling the others.
   * finishRental cancels only the children, so the scope stays usable for later runs.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  private var finishedWithVehicle = true
  /**
   * Starting is the only state in which hasStarted, and so isReady, is false.
   */
  private val mutableState = MutableStateFlow<SyveFenState>(SyveFenState.Starting)
  override val state = mutableState.asStateFlow()
  /**
   * A set, so a listener added twice is notified once. finishRental clears it, so listeners must
   * register again for each run.
   */
  private val listeners = mutableSetOf<RentalEndController.RentalEndStateListener>()

  /**
   * Times the Bluetooth search; its start and elapsed values go into every tracking call.
   */
  private val timer = TimeoutTimer()

  private fun isCancellable(): Boolean {
    // Before start everything is cancellable; after start, only while searching or waiting for the
    // welvetec photo.
    return !isReady() || mutableState.value in listOf(
      SyveFenState.Started,
      SyveFenState.CheckingLock.Searching,
      SyveFenState.WelvetecPhotoRequested
    )
  }

  private fun applyState(newState: SyveFenState) {
    // getAndUpdate returns the previous value, so listeners hear only real changes: a second
    // LockUpdateConnecting while already Searching notifies nobody.
    if (mutableState.getAndUpdate { newState } != newState) {
      listeners.forEach { it.onStateChanged(newState) }
    }
  }

  /**
   * The outcome is emitted before Ended and before listeners are cleared, so every listener sees,
   * for example, Error.LockTimeout and then Ended.
   */
  private fun finishRental(withState: SyveFenState) {
    applyState(withState)
    applyState(SyveFenState.Ended)
    listeners.clear()
    disposables.clear()
    // Cancels a pending location report if it has not finished yet.
    scope.coroutineContext.cancelChildren()
  }

  private fun startLockCheck() {
    // If the timer fires before it is cancelled on connect, lock or error, onSearchTimeout ends
    // the run with SearchTimeout.
    timer.startTimeout(15, true) {
      onSearchTimeout()
    }

    tracking.locationTracker.trackStarted(
      rental,
      timer.getStartTime(),
      timer.getElapsed(),
      trackingSource,
      lockCode,
      lockDetail,
      isLockCheckEnabled
    )

    // The first callback maps lock progress to state: Connecting to Searching, DeviceFound to
    // Connecting, Connected, Authenticated to SendingCommand, Waiting to ReadyForAction and
    // Locking to Locked. The second receives the final result.
    bluetoothLock.connectLock(
      lock,
      { state ->
        when (state) {
          LockUpdate.LockUpdateConnecting -> {
            tracking.locationTracker.trackSearching(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled
            )
            applyState(SyveFenState.CheckingLock.Searching)
          }

          LockUpdate.LockUpdateDeviceFound -> {
            applyState(SyveFenState.CheckingLock.Connecting)
            tracking.locationTracker.trackConnecting(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled
            )
          }

          LockUpdate.LockUpdateConnected -> {
            // Once connected, the later steps are no longer bounded by the search timeout.
            timer.cancelPending()
            tracking.locationTracker.trackConnected(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled
            )
            applyState(SyveFenState.CheckingLock.Connected)
          }

          is LockUpdate.LockUpdateRssi -> {
            // RSSI updates are only tracked; they change neither state nor the timer.
            tracking.locationTracker.trackWeakRssi(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled,
              state.rssi
            )
          }

          is LockUpdate.LockUpdateProgress -> {
            // Stored before tracking so that this call and every later one carry the latest step
            // and message.
            lockCode = state.step
            lockDetail = state.message
            tracking.locationTracker.trackReadCharacteristics(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled
            )
          }

          LockUpdate.LockUpdateAuthenticated -> {
            tracking.locationTracker.trackSendingCommand(
              rental,
              timer.getStartTime(),
              timer.getElapsed(),
              trackingSource,
              lockCode,
              lockDetail,
              isLockCheckEnabled
            )
            applyState(SyveFenState.CheckingLock.SendingCommand)
          }

          // The only mapped update that sends no tracking event.
          LockUpdate.LockUpdateWaiting -> applyState(SyveFenState.CheckingLock.ReadyForAction)

          LockUpdate.LockUpdateLocking -> {
            timer.cancelPending()
            applyState(SyveFenState.CheckingLock.Locked)
          }
        }
      },
      {
        // On success the lock is disconnected, a location report starts in the background, and the
        // flow continues with no upload delay.
        it.onSuccess {
          tracking.locationTracker.trackSuccess(
            rental,
            timer.getStartTime(),
            timer.getElapsed(),
            trackingSource,
            lockCode,
            lockDetail,
            isLockCheckEnabled
          )
          tracking.accountTracker.trackLocked(rental)
          bluetoothLock.disconnect()
          // Not awaited, so the upload proceeds in parallel. A null location is dropped by
          // filterNotNull, so nothing is reported for it.
          flowFromSuspend { locations.fetchLastLocation() }.filterNotNull().track().launchIn(scope)
          // Saved before uploadOrFinish, which reads finishedWithVehicle from rentalStatus to
          // decide on the welvetec photo.
          rentalStatus?.saveFinishedWithVehicle(true)
          uploadOrFinish(0)
        }.handle { connectionError ->
          tracking.locationTracker.trackError(
            rental,
            timer.getStartTime(),
            timer.getElapsed(),
            trackingSource,
            lockCode,
            lockDetail,
            isLockCheckEnabled,
            connectionError.code,
            connectionError.details
          )
          timer.cancelPending()
          // LockTimeout and UnlockedError end without a disconnect call or a funnel event. Any
          // other error disconnects and reports BLUETOOTH_ERROR.
          when (connectionError) {
            is LockTimeout -> {
              tracking.rentalTracker.trackLockNotLockedInTime(rental)
              finishRental(SyveFenState.Error.LockTimeout)
            }

            is UnlockedError -> {
              tracking.rentalTracker.trackLockUnlockedExtraCheck(rental, timer.getElapsed())
              finishRental(SyveFenState.Error.Unlocked)
            }

            else -> {
              bluetoothLock.disconnect()
              reportEvent(SyveFenError.BLUETOOTH_ERROR)
              finishRental(SyveFenState.Error.Other(connectionError.message))
            }
          }
        }
      }
    )
  }

  // Reports each location as a lock event; failed reports are handed to the events scheduler.
  private fun Flow<LocationUpdate>.track(): Flow<CallResult<TrackedEvent>> {
    return map {
      // Called once per location in the flow; the rental id may be null if no rental is held.
      val result = events.trackLock(rental?.id, it.coordinates, it.accuracy)
      if (result is CallResult.Fail) {
        eventsScheduler.scheduleLockEvent(rental?.id, it.coordinates, it.accuracy)
      }
      result
    }
  }


  /**
   * delay is in milliseconds and passed on to uploadRental: 1000 from trySyveFen's direct paths
   * and 0 after a successful lock check.
   */
  private fun uploadOrFinish(delay: Long) {
    // A welvetec photo is requested only when both flags are true; a null rental or status goes
    // straight to upload.
    if (rental?.welvetecPhotoRequired == true && rentalStatus?.finishedWithVehicle == true) {
      tracking.walletTracker.trackWelvetecPhotoRequested(rental)
      applyState(SyveFenState.WelvetecPhotoRequested)
    } else {
      uploadRental(delay = delay)
    }
  }

  private fun onSearchTimeout() {
    // Disconnects because the connection attempt may still be running when the search times out.
    bluetoothLock.disconnect()
    finishRental(SyveFenState.Error.SearchTimeout)
  }

  private fun reportEvent(event: SyveFenError) {
    tracking.walletTracker.trackFunnelEvent(
      event,
      rental,
      FunnelSource.END_RENTAL
    )
  }

  /**
   * The request is delayed on the io scheduler, so the first doOnSuccess (save, mark uploaded,
   * release lock, track revenue) runs there. Notification cleanup and the Uploaded outcome follow
   * after observeOnMainSingle.
   */
  private fun uploadRental(delay: Long) {
    applyState(SyveFenState.Uploading)
    rentals.syveFen(rentalStatus)
      .delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
      .doOnSuccess { rentalWithStatus ->
        rentals.saveRental(rentalWithStatus)
        rentalStatus?.setUploaded()
        rentalWithStatus.vehicle?.lock?.let { bluetoothLock.releaseLock(it) }
        tracking.accountTracker.trackEndedRental(
          rental = rentalWithStatus,
          rentalStatus?.finishedWithVehicle == true,
          rentalStatus?.finishedEndMode
        )
        tracking.accountTracker.trackAdwordsRevenue(rentalWithStatus, listOf(rentalWithStatus).total())
      }
      .observeOnMainSingle()
      .doOnSuccess {
        notifications.cancelAllScheduled()
        notifications.cancelAll()
        finishRental(SyveFenState.Uploaded)
      }.doOnError {
        // The scheduled welvetec photo is dropped on any upload error except offline.
        if (it !is OfflineError) welvetecPhotoScheduler.cancelWelvetecPhoto(rental?.id.orDefault())
      }
      .onErrorResumeNext {
        if (it is OfflineError) {
          finishRental(SyveFenState.Error.Offline)
          // Offline has already finished the run. Returning a Single that never emits keeps the
          // last doOnError from overwriting Offline with Other and from reporting SERVER_ERROR.
          Single.never()
        } else {
          // Any other error is passed on, so the run ends as Error.Other and reports SERVER_ERROR.
          Single.error(it)
        }
      }.doOnError {
        finishRental(SyveFenState.Error.Other(it.message))
        reportEvent(SyveFenError.SERVER_ERROR)
      }
      .subscribeIntoSingle(disposables)
  }

  /**
   * Returns isReady, which is false only while the state is Starting. A call during a running end
   * changes nothing and returns true. An end that finishes at once, even as Cancelled, leaves
   * Ended and also returns true.
   */
  override fun trySyveFen(rentalId: Int, skipLockCheck: Boolean): Boolean {
    // An ended or cancelled end leaves the flow ready to start again: End once more, or the next ride's end.
    if (mutableState.value == SyveFenState.Ended) applyState(SyveFenState.Starting)
    if (!isReady()) {
      if (rental == null || rentalId != rental?.id) {
        rental = rentals.rentals.find { it.id == rentalId }
        rentalStatus = rentals.getRentalStatus(rentalId)
      }

      // Make sure that we have a lock.
      val lockFromRental = rental?.vehicle?.lock
      if (lockFromRental != null) {
        lock = lockFromRental
        // Applied before the branch, so listeners see Started before any outcome and isReady is
        // already true.
        applyState(SyveFenState.Started)
        // Checked in this order: an already uploaded status ends as Uploaded, then
        // markFinishedWithVehicle or skipLockCheck skip the lock check, and otherwise the
        // Bluetooth check runs.
        when {
          rentalStatus?.isUploaded == true ->
            finishRental(SyveFenState.Uploaded)

          rentalStatus.markFinishedWithVehicle() ->
            uploadOrFinish(1000)

          skipLockCheck ->
            uploadOrFinish(1000)

          else ->
            startLockCheck()
        }
      } else {
        // A rental that is missing or has no lock on its vehicle ends at once as Cancelled.
        finishRental(SyveFenState.Cancelled)
      }
    }
    return isReady()
  }

  override fun addListener(listener: RentalEndController.RentalEndStateListener) {
    // add is true only for a new listener, which immediately receives the current state; re-adding
    // an existing one sends nothing.
    if (listeners.add(listener)) listener.onStateChanged(mutableState.value)
  }

  override fun setLockEnabled(value: Boolean) {
    // Persists the choice on the rental status, which uploadOrFinish reads to decide on the
    // welvetec photo. A successful lock check overwrites it with true.
    rentalStatus?.saveFinishedWithVehicle(value)
    finishedWithVehicle = value
  }

  override fun cancel(force: Boolean): Boolean {
    // force bypasses isCancellable, so an upload in progress can be cancelled too; disconnect is
    // called even if no connection was started.
    val cancel = force || isCancellable()
    if (cancel) {
      bluetoothLock.disconnect()
      finishRental(SyveFenState.Cancelled)
    }
    return cancel
  }

  override fun removeListener(listener: RentalEndController.RentalEndStateListener) {
    listeners.remove(listener)
  }

  override fun reset() {
    // Starts an upload with no delay regardless of the current state, moving to Uploading.
    uploadRental(0)
  }

  /**
   * True from Started onward, including Ended, since only Starting counts as not started.
   */
  override fun isReady(): Boolean = mutableState.value.hasStarted

  override fun submitPhoto(photo: File, compressionDuration: Long) {
    // The photo is scheduled only when a rental is held, using the file's name only; the upload
    // starts either way.
    rental?.let { welvetecPhotoScheduler.scheduleWelvetecPhoto(it, photo.name, compressionDuration) }
    uploadRental(0)
  }
}

/** False only before the rental end has started; the ride notification reads its own rule (RentalNotifier). */
private val SyveFenState.hasStarted: Boolean get() = this !is SyveFenState.Starting
