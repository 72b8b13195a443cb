/*
 * Drives the end-of-rental, lock and unlock flows for an active rental, checking Bluetooth,
 * location, permissions and connectivity before any work starts. Ending a rental goes from
 * selectDropoff through a lock connection check and a timed GPS check to showLocationCheckResults.
 * That step either ends the rental at a chosen dropoff or shows relocation-fee and pin-location
 * dialogs for the nearest dropoff. The private attemptCount is shared by the GPS dialog and both
 * dropoff dialogs: the first dialog shown gets its first-attempt variant, and every later one gets
 * the "still" variant until unbind resets the count. Bluetooth lock results, screen results and Rx
 * callbacks all come back through callbacks, and each callback re-reads the view and rental when
 * it runs.
 */
package app.rental3

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import app.rental4.LockController
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import app.dropoff.distanceMeters
import app.dropoff.nearestDropoff
import app.dropoff.nearestDropoffInRange
import app.rental2.BalanceChecker
import app.rental2.RentalContract
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.getRelocationFeeFor
import bike.donkey.core.model.LocationUpdate
import checks.isNotNull
import checks.orFalse
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen
import com.cyvizo.bike.android.screens.onboarding.OnboardingType
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.unlocking.UnlockingScreen
import app.device.AnalyticsTracker
import app.dialogs2.showLostVehicleFeeDialog
import help.AccountSection
import app.payment.adyen.SyveFenActions
import app.core2.ActivityContext
import app.rental2.RentalMode
import app.donkey.state.recentlyLockedLocation
import app.donkey.state.singularName
import resources.StringResolver

/**
 * Only bluetooth, nearby and outOfFundsWatcher are kept as private fields here. The other
 * constructor arguments go to RentalEndPresenter, and this class reads them back through the
 * accessor functions at the bottom.
 */
abstract class ActiveRentalPresenter(rentalId: Int,
  rentals: RentalRepository,
  endNavFlow: SyveFenActions,
  tracking: AnalyticsTrackers,
  device: AnalyticsTracker,
  settings: SettingsStore,
  strings: StringResolver,
  user: UserRepository,
  private val bluetooth: LockController,
  private val nearby: NearbyRepository,
  private val outOfFundsWatcher: BalanceChecker
) : RentalEndPresenter(rentalId, rentals, endNavFlow, tracking, device, settings, strings, user) {

  /**
   * Shared by showOutsideGreyzoneDropoff, showDropoffInsideGreyzone and checkGpsAccuracy. For
   * example, after one GPS timeout (count 0 to 1), the next dropoff dialog already shows its
   * "still" variant.
   */
  private var attemptCount = 0

  // Returns the current attempt number and advances it; 0 means the first attempt
  private fun nextAttempt() = attemptCount++

  private fun showOutsideGreyzoneDropoff(spot: HubSpot, current: LocationUpdate.New, onSuccess: () -> Unit) {
    // The distance is measured from the spot to the reported position and is used both for display
    // and for the account's relocation fee lookup.
    val distance = distanceMeters(spot.location, current.coordinates)
    val type = rental()?.vehicle?.type.orDefaultType()

    // On the first attempt the user is sent toward the dropoff. On any later attempt the user is
    // offered to end the rental here and pay the relocation or lost-vehicle fee instead.
    if(nextAttempt() == 0) {
      val analyticView = AnalyticsView.FIND_DROPOFF_OUTSIDE_GREYZONE
      logEvent(DialogEvent.FIND_DROPOFF_OUTSIDE_GREYZONE)
      // The relocation fee comes from the account that owns the spot, so dropoffs of different
      // accounts can quote different fees for the same distance.
      view()?.showActionDialog(type, spot.name, distance, nearby.getAccount(spot.accountId).getRelocationFeeFor(type, distance),
        {
          openDirections(analyticView, spot.identifier)
        },
        {
          logAnalyticsEvent(ButtonClick.MORE_INFO, analyticView)
          view()?.let { with(SupportNavigator) { it.showHelp(AccountSection.CANT_RETURN_BIKE) } }
        },
        {
          logAnalyticsEvent(ButtonClick.DISMISS, analyticView)
        })
    } else {
      val analyticView = AnalyticsView.OUTSIDE_GREYZONE_STILL
      logEvent(DialogEvent.OUTSIDE_GREYZONE_STILL)
      // Choosing to proceed ends the rental at the current position, or at the last locked
      // position if one is stored, through finishRentalAtLocation.
      view()?.showLostVehicleFeeDialog(
        nearby.getAccount(spot.accountId).getRelocationFeeFor(type, distance).orEmpty(),
        type.singularName,
        nearby.getAccount(spot.accountId).getLostVehicleFee(type).insuredFee,
        nearby.getAccount(spot.accountId).getLostVehicleFee(type).uninsuredFee,
        { finishRentalAtLocation(current, onSuccess) },
        {
          logAnalyticsEvent(ButtonClick.DISMISS, analyticView)
        },
        {
          logAnalyticsEvent(ButtonClick.MORE_INFO, analyticView)
          view()?.let { with(SupportNavigator) { it.showRelocationFee() } }
        })
    }
  }


  /**
   * Does nothing, and logs nothing, when no rental is loaded. withVehicle is true from the GPS and
   * greyzone dialogs and false from the "where is the vehicle" dialog.
   */
  private fun pinLocation(analyticView: AnalyticsView, withVehicle: Boolean, onSuccess: () -> Unit) {
    rental()?.id?.also {
      logAnalyticsEvent(ButtonClick.PIN_LOCATION, analyticView)
      endNavFlow().showVehicleLocation(it, withVehicle, onSuccess)
    }
  }

  /**
   * The map is told about the selection only for a non-null id, but the directions click is logged
   * in every case.
   */
  private fun openDirections(analyticView: AnalyticsView, selectedId: String?) {
    selectedId?.let { updates()?.onDropoffSelected(it) }
    logAnalyticsEvent(ButtonClick.GET_DIRECTIONS, analyticView)
  }

  /**
   * Reached once location results are in. A non-null spot ends the rental there; otherwise the
   * lock check or the nearest-dropoff dialogs decide what happens next.
   */
  fun showLocationCheckResults(dropoffs: Map<String, HubSpot>?,
    spot: HubSpot?,
    location: LocationUpdate.New,
    onSuccess: () -> Unit,
    isProbablyUnlocked: Boolean = false) {

    // Stopping first cancels the pending GPS timeout, so the inaccurate-signal dialog cannot also
    // appear after these results.
    stopLocationUpdates()

    // id is non-null only when a spot was passed and a rental is loaded. The finished location is
    // saved with the spot's identifier before the end flow starts.
    val id = rental()?.id?.takeIf { spot != null } ?.also {
      rentalStatus()?.saveFinishedLocation(location.coordinates, location.accuracy,
        "normal", spot?.identifier,
        location.time)
      endNavFlow().syveFen(it, true, onSuccess)
    }

    // Also reached with a non-null spot when no rental is loaded, in which case the spot is
    // ignored.
    if (id == null) {
      // Without a selected dropoff, check the lock first, then fall back to the nearest dropoff
      rental()?.vehicle?.lock?.takeIf { !isProbablyUnlocked && outOfFundsWatcher.isOutOfFunds() } ?.apply {
        checkLockOnBluetooth(this, location, onSuccess) {
          // The retry passes isProbablyUnlocked = true, which fails the takeIf. At most one
          // Bluetooth lock check runs, and a failed check falls through to the dropoff search.
          showLocationCheckResults(dropoffs, spot, location, onSuccess, true)
        }
      } ?: run {
        // apply returns the spot, so the elvis branch runs only when no dropoff is in range. If
        // neither search finds a spot, no dialog is shown and the rental stays open.
        location.nearestDropoffInRange(dropoffs?.values?.toList(), rental()?.vehicle?.type)?.apply {
          showDropoffInsideGreyzone(this, location, onSuccess)
        } ?: location.nearestDropoff(dropoffs?.values?.toList(), rental()?.vehicle?.type)?.apply {
          showOutsideGreyzoneDropoff(this, location, onSuccess)
        }
      }
    }
  }

  private fun checkGpsAccuracy(selectedId: String?, onSuccess: () -> Unit) {
    // The location-check indicator and LOCATION_CHECK mode stay on until stopLocationUpdates
    // clears them, either from the timeout or from showLocationCheckResults.
    view()?.showLocationCheck(true)
    updates()?.onModeChanged(RentalMode.LOCATION_CHECK)
    // This runs after a 10 s timeout through the debouncer. The debouncer().cancelPending() in
    // stopLocationUpdates is the call that drops it if results arrive first.
    debouncer().startTimeout(10L) {
      stopLocationUpdates()
      // Read once, so the dialog variant, its main action and the logged event all agree for this
      // attempt.
      val firstAttempt = nextAttempt() == 0
      val analyticView = if (firstAttempt) {
        AnalyticsView.GPS_SIGNAL_INACCURATE
      } else {
        AnalyticsView.GPS_SIGNAL_INACCURATE_STILL
      }

      view()?.showSwitchDialog(firstAttempt, rental()?.vehicle?.type.orDefaultType(),
        {
          // The first timeout sends the user toward the selected dropoff. Later timeouts offer
          // pinning the location with the vehicle, which can end the rental.
          if (firstAttempt) {
            openDirections(analyticView, selectedId)
          } else {
            pinLocation(analyticView, true, onSuccess)
          }
        },
        {
          logAnalyticsEvent(ButtonClick.DISMISS, analyticView)
        }
      )

      logEvent(if(firstAttempt) DialogEvent.GPS_SIGNAL_INACCURATE else DialogEvent.GPS_SIGNAL_INACCURATE_STILL)

    }

  }

  /**
   * Safe to call more than once: it resets the mode, drops any pending timeout and hides the
   * indicator each time.
   */
  private fun stopLocationUpdates() {
    updates()?.onModeChanged(RentalMode.NO_MODE)
    debouncer().cancelPending()
    view()?.showLocationCheck(false)
  }

  // Finishes at the current location if the lock reports locked; on failure uses the last locked location if known
  private fun checkLockOnBluetooth(lock: Lock,
    location: LocationUpdate.New,
    onSuccess: () -> Unit,
    onFailure: () -> Unit) {
    // A success finishes at the given location. A failure still ends the rental when a complete
    // last-locked location (coordinates, accuracy and time) is stored, and otherwise calls
    // onFailure.
    bluetooth.bindLock(lock, {}) { result ->
      if (result.isSuccess) {
        finishRentalAtLocation(location, onSuccess)
      } else if(result.isFailure) {
        val coordinates = rentalStatus()?.lastLockedLocation
        val accuracy = rentalStatus()?.lastLockedAccuracy
        val time = rentalStatus()?.lastLockedTime
        if (coordinates != null && accuracy != null && time != null) {
          // The spot identifier is null here because the rental is being ended at the last locked
          // position, not at a dropoff.
          rentalStatus()?.saveFinishedLocation(coordinates, accuracy, "normal", null, time)
          endNavFlow().syveFen(rentalId(), true, onSuccess)
        } else {
          onFailure()
        }
      } else {
        onFailure()
      }
    }
  }


  /**
   * The stored last-locked location wins over the current one. For example, a vehicle locked at
   * position A ends at A even if the phone now reports position B.
   */
  private fun finishRentalAtLocation(current: LocationUpdate.New,
    onSuccess: () -> Unit) {
    // Nothing is saved or ended without a loaded rental, though syveFen takes rentalId() rather
    // than this id.
    rental()?.id?.also {
      val coordinates = rentalStatus()?.lastLockedLocation
      val accuracy = rentalStatus()?.lastLockedAccuracy
      val time = rentalStatus()?.lastLockedTime
      // All three values must be present; if any one is missing, the current position, accuracy
      // and time are saved together instead.
      if (coordinates != null && accuracy != null && time != null) {
        rentalStatus()?.saveFinishedLocation(coordinates, accuracy, "normal", null, time)
      } else {
        rentalStatus()?.saveFinishedLocation(current.coordinates, current.accuracy, "normal", null, current.time)
      }
      endNavFlow().syveFen(rentalId(), true, onSuccess)
    }
  }

  private fun showDropoffInsideGreyzone(spot: HubSpot,
    current: LocationUpdate.New,
    onSuccess: () -> Unit) {
    val type = rental()?.vehicle?.type.orDefaultType()

    // Same two-step pattern as the outside case, but the later attempt only offers pinning the
    // location rather than quoting lost-vehicle fees.
    if(nextAttempt() == 0) {
      val analyticView = AnalyticsView.FIND_DROPOFF_INSIDE_GREYZONE
      logEvent(DialogEvent.FIND_DROPOFF_INSIDE_GREYZONE)
      val distance = distanceMeters(spot.location, current.coordinates)
      view()?.showActionDialog(type, spot.name, distance, nearby.getAccount(spot.accountId).getRelocationFeeFor(type, distance),
        {
          openDirections(analyticView, spot.identifier)
        },
        {
          logAnalyticsEvent(ButtonClick.MORE_INFO, analyticView)
          view()?.let { with(SupportNavigator) { it.showHelp(AccountSection.CANT_RETURN_BIKE) } }
        },
        {
          logAnalyticsEvent(ButtonClick.DISMISS, analyticView)
        })
    } else {
      val analyticView = AnalyticsView.INSIDE_GREYZONE_STILL
      logEvent(DialogEvent.INSIDE_GREYZONE_STILL)
      view()?.showConfirmDialog(type,
        {
          pinLocation(analyticView, true, onSuccess)
        },
        {
          logAnalyticsEvent(ButtonClick.MORE_INFO, analyticView)
          view()?.let { with(SupportNavigator) { it.showRelocationFee() } }
        },
        {
          logAnalyticsEvent(ButtonClick.DISMISS, analyticView)
        })
    }
  }

  /**
   * Each check runs in order. A granted prompt re-enters confirm so the remaining checks still
   * run, and a denied one shows the unlock failure. Disabled location, a non-ready adapter that is
   * not enabled, and being offline all stop without calling onSuccess.
   */
  override fun confirm(onSuccess: () -> Unit) {
    when {
      !device().isBluetoothEnabled() -> {
        view()?.showTurningOnBluetooth { granted ->
          if(granted) {
            confirm(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isLocationEnabled() -> {
        view()?.showLocationError(EndProcess.END_RENTAL)
      }
      !device().hasLocationPermission() -> {
        view()?.requestLocationPermission { granted ->
          if (granted) {
            confirm(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().hasBluetoothPermission() -> {
        view()?.requestBluetoothConnect { granted ->
          if(granted) {
            confirm(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isBluetoothReady() -> {
        // A refusal here is not reported; the flow simply stops.
        view()?.showPromptWithType(EndProcess.END_RENTAL) { granted -> if (granted) confirm(onSuccess) }
      }
      !device().isOnline() -> {
        view()?.showProcessFailure(EndProcess.END_RENTAL, rental()?.vehicle?.type.orDefaultType())
      }
      else -> {
        onSuccess()
      }
    }
  }

  /**
   * The lock connection check is skipped when the lock is already connected or a recently locked
   * location is known; in both cases it goes straight to the GPS check.
   */
  override fun selectDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit) {
    if(!bluetooth.isLockConnected(rental()?.vehicle?.lock) && !(rentalStatus?.recentlyLockedLocation != null)) {
      view()?.showLockCheck(true)
      updates()?.onModeChanged(RentalMode.LOCK_CHECK)
      // The lock-check indicator and LOCK_CHECK mode are shown while the connection is attempted
      // with a timeout of 10.
      bluetooth.connectWithTimeout(rental()?.vehicle?.lock, 10L) { result ->
        view()?.showLockCheck(false)
        // Records whether the connection produced a value, before the outcome is handled.
        rentalStatus()?.saveAttemptedWithVehicle(result.getOrNull().isNotNull())
        if (result.isSuccess) {
          checkGpsAccuracy(selectedDropoffId, onSuccess)
        }
        // On failure, the user's answer decides the path: "next to the vehicle" continues to the
        // GPS check, while "not next to it" offers pinning the location without the vehicle.
        result.exceptionOrNull()?.apply {
          updates()?.onModeChanged(RentalMode.NO_MODE)
          view()?.showNextToVehicleDialog(rental()?.vehicle?.type.orDefaultType(),
            { nextToVehicle ->
              if (nextToVehicle) {
                logAnalyticsEvent(ButtonClick.YES, AnalyticsView.NEXT_TO_VEHICLE)
                checkGpsAccuracy(selectedDropoffId, onSuccess)
              } else {
                logAnalyticsEvent(ButtonClick.NO, AnalyticsView.NEXT_TO_VEHICLE)
                view()?.showWhereIsVehicleDialog(rental()?.vehicle?.type.orDefaultType(),
                  {
                    logAnalyticsEvent(ButtonClick.MORE_INFO, AnalyticsView.WHERE_IS_VEHICLE)
                    view()?.let { with(SupportNavigator) { it.showHelp(AccountSection.PIN_BIKE_LOCATION) } }
                  },
                  { logAnalyticsEvent(ButtonClick.DISMISS, AnalyticsView.WHERE_IS_VEHICLE) },
                  { pinLocation(AnalyticsView.WHERE_IS_VEHICLE, false, onSuccess) }
                )
                logEvent(DialogEvent.WHERE_IS_VEHICLE)
              }
            },
            { logAnalyticsEvent(ButtonClick.BACK_TO_MAP, AnalyticsView.NEXT_TO_VEHICLE) }
          )
        }
      }
    } else {
      checkGpsAccuracy(selectedDropoffId, onSuccess)
    }
  }

  /**
   * The locking screen is opened with its flag false, and onSuccess runs only for result code 1.
   * Any other code leaves the caller waiting with no callback.
   */
  override fun confirmDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit) {
    view()?.let {
      with(LockingBleNavigator) { it.launch(rentalId(), false) { resultCode, _ ->
        if(resultCode == 1) {
          onSuccess()
        }
      } }
    }
  }

  /**
   * Uses the same ordered pre-checks as confirm, but errors name the given process and there is no
   * online check. After the checks pass, useCurrentScreen chooses between the in-place lock dialog
   * and the locking screen.
   */
  override fun lock(useCurrentScreen: Boolean, process: EndProcess, onSuccess: (Boolean, Boolean) -> Unit) {
    when {
      !device().isBluetoothEnabled() -> {
        view()?.showTurningOnBluetooth { granted ->
          if(granted) {
            lock(useCurrentScreen, process, onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isLocationEnabled() -> {
        view()?.showLocationError(process)
      }
      !device().hasLocationPermission() -> {
        view()?.requestLocationPermission { granted ->
          if (granted) {
            lock(useCurrentScreen, process, onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().hasBluetoothPermission() -> {
        view()?.requestBluetoothConnect { granted ->
          if (granted) {
            lock(useCurrentScreen, process, onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isBluetoothReady() -> {
        view()?.showPromptWithType(process) { granted ->
          if (granted) {
            lock(useCurrentScreen, process, onSuccess)
          }
        }
      }
      useCurrentScreen -> {
        runWhenReady {
          // The first onSuccess flag is false when the dialog is set up; showDialogAction reports
          // true only once the lock closes.
          showDialogAction(false, onSuccess = onSuccess)
        }
      }
      else -> {
        view()?.let {
          with(LockingBleNavigator) { it.launch(rentalId(), true) { resultCode, extras ->
            if(resultCode == 1) {
              // The end-rental flag is read from the screen's extras and becomes false when the
              // key is missing or not a Boolean.
              onSuccess(false, (extras.get("TO_END_RENTAL") as Boolean?).orFalse())
            }
          } }
        }
      }
    }
  }

  /**
   * Uses the same ordered pre-checks for the UNLOCK process. The pedal-bike onboarding is shown
   * before unlocking, and checkStatus runs again whatever onboarding returns.
   */
  override fun checkStatus(onSuccess: (Boolean) -> Unit) {
    when {
      !device().isBluetoothEnabled() -> {
        view()?.showTurningOnBluetooth { granted ->
          if(granted) {
            checkStatus(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isLocationEnabled() -> {
        view()?.showLocationError(EndProcess.UNLOCK)
      }
      !device().hasLocationPermission() -> {
        view()?.requestLocationPermission { granted ->
          if (granted) {
            checkStatus(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().hasBluetoothPermission() -> {
        view()?.requestBluetoothConnect { granted ->
          if (granted) {
            checkStatus(onSuccess)
          } else {
            view()?.let(::showUnlockFailure)
          }
        }
      }
      !device().isBluetoothReady() -> {
        view()?.showPromptWithType(EndProcess.UNLOCK) { granted ->
          if (granted) {
            checkStatus(onSuccess)
          }
        }
      }
      settings().shouldShowOnboarding(OnboardingType.PEDAL_BIKE) -> {
        view()?.let {
          with(OnboardingScreen) { it.show(OnboardingType.PEDAL_BIKE) { _, _ -> checkStatus(onSuccess) } }
        }
      }
      else -> {
        view()?.let {
          // onSuccess is called with false, and only for result code 1.
          with(UnlockingScreen) { it.show(rentalId()) { resultCode, _ ->
            if(resultCode == 1) {
              onSuccess(false)
            }
          } }
        }
      }
    }

  }

  /**
   * Resetting the count means that after the view is bound again, the first-attempt dialogs are
   * shown again.
   */
  override fun unbind() {
    attemptCount = 0
    super.unbind()
  }

  /**
   * Switches the rental to another vehicle, saves it, tracks the switch and unlocks it. onProgress
   * receives the Disposable when the request is subscribed.
   */
  override fun syveFenAtHub(vehicleId: Int,
    detailId: Int?,
    detail: String?,
    reason: Reason,
    comment: String?,
    onProgress: (Disposable) -> Unit,
    onSuccess: (Any) -> Unit,
    doFinally: () -> Unit) {
    // Captured before the switch, so tracking can report both the old and the new vehicle.
    val previousVehicleId = rental()?.vehicle?.id
    rentals().switchVehicle(rentalId(), vehicleId, reason.value)
      .doOnSubscribe(onProgress)
      .observeOn(Schedulers.newThread())
      .doOnSuccess { rental ->
        rentals().saveRental(rental)
        tracking().accountTracker.trackSwitchedBike(rental(), detailId, detail, previousVehicleId, reason.value, comment)
      }
      .map { rental -> bluetooth.unlockRental(rental) }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess(onSuccess)
      .handleSingleErrors { error ->
        view()?.showMessage(error.message)
      }
      .doFinally(doFinally)
      .request()
  }

  // Runs the block only while a view is bound to show its dialogs.
  private fun runWhenReady(block: () -> Unit) {
    view?.let { block() }
  }

  // Locks from the current screen: the lock dialog's button watches the lock until it reports
  // closed, then reports it locked here (first flag) with the given end-rental flag.
  private fun showDialogAction(toEndRental: Boolean, onSuccess: (Boolean, Boolean) -> Unit) = onLockClicked {
    // If the rental's vehicle has no lock, the click does nothing and onSuccess is never called.
    rental()?.vehicle?.lock?.let { lock ->
      bluetooth.watchLock(lock, {}) { result ->
        if (result.isSuccess) onSuccess(true, toEndRental) else view()?.let(::showLockFailure)
      }
    }
  }

  // The presenter state and the device checks in the form this flow reads them.
  private fun view() = view
  private fun rental() = rental
  private fun rentalStatus() = rentalStatus
  private fun rentalId() = rentalId
  private fun updates() = updates
  private fun endNavFlow() = endNavFlow
  private fun rentals() = rentals
  private fun tracking() = tracking
  private fun settings() = settings
  private fun device() = device
  private fun debouncer() = debouncer
  /**
   * Both the "enabled" check and the "ready" check in the pre-check chains read isBluetoothReady.
   */
  private fun AnalyticsTracker.isBluetoothEnabled() = isBluetoothReady()
  private fun AnalyticsTracker.isLocationEnabled() = locationStatus
  /**
   * Both the connect and the scan permission must be held.
   */
  private fun AnalyticsTracker.hasBluetoothPermission() = hasConnectPermission() && hasScanPermission()

  // The dialogs in the form this flow shows them.
  private fun ActivityContext.showTurningOnBluetooth(onResolution: (Boolean) -> Unit) {
    showTurningOnBluetooth(this)
    device.requestEnable { enabled ->
      showTurningOnBluetooth(this, false)
      onResolution(enabled)
    }
  }
  private fun ActivityContext.showPromptWithType(process: EndProcess, onResolution: (Boolean) -> Unit) =
    confirmProcess(process, onResolution)
  private fun ActivityContext.showLockCheck(show: Boolean) =
    RentalDialogHost.RentalDialogs.showLocationRequiredDialog(this@ActiveRentalPresenter, this, show)
  private fun ActivityContext.showLocationCheck(show: Boolean) =
    RentalDialogHost.RentalDialogs.showBluetoothRequiredDialog(this@ActiveRentalPresenter, this, show)
  private fun ActivityContext.showSwitchDialog(firstAttempt: Boolean, type: VehicleType, mainAction: () -> Unit, dismissAction: () -> Unit) =
    RentalDialogHost.RentalDialogs.createVehicleBlockedDialog(this@ActiveRentalPresenter, this, firstAttempt, type, mainAction, dismissAction)
  private fun ActivityContext.showNextToVehicleDialog(type: VehicleType, answer: (Boolean) -> Unit, dismissAction: () -> Unit) =
    RentalDialogHost.RentalDialogs.createDialog(this@ActiveRentalPresenter, this, type, answer, dismissAction)
  private fun ActivityContext.showWhereIsVehicleDialog(type: VehicleType, moreInfo: () -> Unit, dismissAction: () -> Unit, pinLocation: () -> Unit) =
    RentalDialogHost.RentalDialogs.createPinSelectedDialog(this@ActiveRentalPresenter, this, type, moreInfo, dismissAction, pinLocation)
  /**
   * A null relocation fee is shown as an empty string.
   */
  private fun ActivityContext.showActionDialog(
    type: VehicleType, name: String?, distance: Long, relocationFee: String?, directions: () -> Unit, moreInfo: () -> Unit, dismissAction: () -> Unit
  ) = RentalDialogHost.RentalDialogs.createRelocationFeeDialog(
    this@ActiveRentalPresenter, this, type, name, distance, relocationFee.orEmpty(), directions, moreInfo, dismissAction
  )
  private fun ActivityContext.showConfirmDialog(type: VehicleType, pinLocation: () -> Unit, moreInfo: () -> Unit, dismissAction: () -> Unit) =
    RentalDialogHost.RentalDialogs.createPinLocationDialog(this@ActiveRentalPresenter, this, type, pinLocation, moreInfo, dismissAction)

  private companion object
}
