/*
 * Forwards lock operations to a LocationProvider by device name, keeping each Lock it was handed
 * in a name-keyed map so the provider's listener callbacks can be traced back to lock ids. The
 * controller registers itself as that provider's listener when it is built, so events may arrive
 * before any lock has been stored. Map entries are written by every per-lock operation and removed
 * only by releaseLock. Sniff and battery uploads are subscribed on the spot and their errors are
 * dropped.
 */
package app.rental4

import app.device.scan.ScanResult
import app.lock.ScannedDevice
import app.lockdevice.LocationProvider
import app.rx.toObservableOrError
import app.storage2.AuthStore
import actions.UnlockResult
import io.reactivex.rxjava3.core.Observable
import responses.BindLockResponse
import responses.ConnectLockResponse
import responses.EndRentalResponse
import results.ConnectResult
import results.ObserveLocksResult
import results.RefreshLocksResult
import results.StatusResult
import updates.LockUpdate
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.extensions.toSniffRequest
import bike.donkey.core.android.networking.requests.BatteryReportRequest
import bike.donkey.core.android.networking.requests.LockSniffsRequest
import checks.noOpFunction1
import checks.orFalse
import com.cyvizo.bike.android.notifications.NotificationScheduler
import lockdevice.LockSelector
import networking.api.ConfigStore
import networking.api.LockScanApi
import networking.api.SessionStore
import io.reactivex.rxjava3.schedulers.Schedulers
import subjects.EventSubject

class LockController(
  private val lockProvider: LocationProvider,
  private val eKeyService: SessionStore,
  private val sniffService: LockScanApi,
  private val batteryService: ConfigStore,
  private val session: AuthStore,
  private val notifications: NotificationScheduler
) : LocationProvider.Listener {
  /**
   * Keyed by deviceName, so a second Lock with the same name replaces the first; a name never
   * stored looks up as null.
   */
  private val locksByName = linkedMapOf<String, Lock>()
  val sniffsSubject: EventSubject<List<ScannedDevice>> = EventSubject.create()

  init {
    // Registering here means the listener methods below can be called as soon as construction
    // finishes.
    lockProvider.register(this)
  }

  fun connectLock(lock: Lock, onUpdate: (LockUpdate) -> Unit, onResult: (Result<ConnectLockResponse>) -> Unit) {
    locksByName[lock.deviceName] = lock
    lockProvider.connectLock(lock.deviceName, onUpdate, onResult)
  }

  fun unlock(lock: Lock, onUpdate: (LockUpdate) -> Unit, onResult: (Result<UnlockResult>) -> Unit) {
    locksByName[lock.deviceName] = lock
    lockProvider.unlock(lock.deviceName, onUpdate, onResult)
  }

  override fun notifyLockEvent(selector: LockSelector) {
    // A disconnect notification is scheduled only when a Lock with this name was stored earlier
    // and has a non-null id.
    locksByName[selector.name]?.id?.let { lockId ->
      notifications.scheduleBluetoothDisconnect(lockId)
    }
  }

  override fun uploadSniffs(sniffs: List<ScannedDevice>) {
    if (sniffs.isNotEmpty()) {
      // An empty list sends nothing; sniffsSubject emits the list only after the post completes,
      // so a failed post emits nothing, and its error is swallowed.
      sniffService.postLockScans(session.getAuthorizationId(), LockSniffsRequest(sniffs.map { it.toSniffRequest() }))
          .doOnComplete { sniffsSubject.onNext(sniffs) }
          .subscribe({}, {})
    }
  }

  override val isEnabled = true

  override fun reportBattery(battery: Int?, selector: LockSelector) {
    battery?.let {
      // A null battery level skips the report; an unknown name still sends it, with a null lock
      // id.
      batteryService.postBatteryReport(session.getAuthorizationId(), locksByName[selector.name]?.id, BatteryReportRequest(it))
          .subscribe({}, {})
    }
  }

  fun fetchStatus(lock: Lock, onResult: (Result<StatusResult>) -> Unit) {
    locksByName[lock.deviceName] = lock
    lockProvider.fetchStatus(lock.deviceName, onResult)
  }

  fun disconnect() {
    lockProvider.disconnect()
  }

  fun watchLock(lock: Lock, onUpdate: (LockUpdate) -> Unit, onResult: (Result<EndRentalResponse>) -> Unit) {
    locksByName[lock.deviceName] = lock
    lockProvider.watchLock(lock.deviceName, onUpdate, onResult)
  }

  fun releaseLock(lock: Lock) {
    // The entry is dropped right after the release request, whatever its outcome, since the result
    // callback does nothing.
    lockProvider.release(lock.deviceName, noOpFunction1)
    locksByName.remove(lock.deviceName)
  }

  /**
   * Fire and forget unlock of [rental] using the keys received from the [eKeyService] request
   *
   * Skipped for vehicles that are online. With [open] false the eKey is only kept, for the unlocking screen.
   */
  fun unlockRental(rental: Rental, open: Boolean = true): Observable<Rental> {
    // This chain is null when the vehicle, lock or device name is missing or the vehicle is
    // online. Otherwise a failed eKey fetch becomes an empty list, only the first key is used, and
    // the rental is emitted even when no key was found.
    val lock = rental.vehicle?.lock?.deviceName
        ?.takeUnless { rental.vehicle?.isOnline.orFalse() }
        ?.let { deviceName ->
          eKeyService.getEKeys(session.getAuthorizationId(), rental.id)
              .toObservable()
              .onErrorReturnItem(ArrayList())
              .subscribeOn(Schedulers.io())
              .doOnNext { eKeys ->
                eKeys
                    ?.takeIf { it.isNotEmpty() }
                    ?.first()
                    ?.let { key ->
                      if (open) lockProvider.unlock(deviceName, key.keys, key.commands, noOpFunction1)
                      else lockProvider.saveKey(deviceName, key.keys, key.commands, noOpFunction1)
                    }
              }.map { rental }
        }
    // With no device name or with an online vehicle, the rental is wrapped directly, so no eKey
    // request is made.
    return lock ?: rental.toObservableOrError()
  }

  fun isLockConnected(lock: Lock?): Boolean {
    // A null lock is queried under an empty device name.
    return lockProvider.isConnected(lock?.deviceName.orEmpty())
  }

  fun bindLock(lock: Lock, onUpdate: (LockUpdate) -> Unit, onResult: (Result<BindLockResponse>) -> Unit) {
    locksByName[lock.deviceName] = lock
    lockProvider.bindLock(lock.deviceName, onUpdate, onResult)
  }

  private fun dispatchWithTimeout(
    lockSelector: LockSelector,
    timeout: Long?,
    onResult: (Result<ConnectResult>) -> Unit
  ) {
    // Exactly one connect call runs: with a non-null timeout the seconds are passed, and the null
    // branch below covers the rest.
    timeout?.let { seconds ->
      lockProvider.connect(lockSelector, seconds, onResult)
    }
    if (timeout == null) {
      // Falls back to the lock kit's default timeout
      lockProvider.connect(lockSelector, onResult = onResult)
    }
  }

  /**
   * Optional timeout: when null, the lock kit's default timeout is used
   */
  fun connectWithTimeout(
    lock: Lock?,
    timeout: Long? = null,
    onResult: (Result<ConnectResult>) -> Unit
  ) {
    // A null lock becomes an empty device name in the selector.
    dispatchWithTimeout(LockSelector.LockName(lock?.deviceName.orEmpty()), timeout, onResult)
  }

  fun connectToIotModule(
    iotModuleId: String?,
    timeout: Long?,
    onResult: (Result<ConnectResult>) -> Unit
  ) {
    // Selects by online provider API id rather than by device name; a null id becomes an empty
    // string.
    with(LockSelector.OnlineProviderApiId(apiId = iotModuleId.orEmpty())) {
      dispatchWithTimeout(this, timeout, onResult)
    }
  }

  fun observeLocks(onUpdate: (Lock) -> Unit, onResult: (Result<ObserveLocksResult>) -> Unit) {
    lockProvider.observeLocks(
        { scanResult ->
          if (scanResult is ScanResult.Found) {
            with(scanResult) {
              onUpdate(
                  Lock(
                      deviceName = deviceName,
                      signalOrdinal = signal.ordinal,
                      onlineProvider = onlineProvider,
                      onlineProviderApiId = onlineProviderApiId
                  )
              )
            }
          }
        },
        onResult
    )
  }

  fun refreshLocks(
    locks: List<Lock?>,
    onUpdate: (Lock) -> Unit,
    onResult: (Result<RefreshLocksResult>) -> Unit
  ) {
    // Null entries are scanned under an empty name, so the list of names stays as long as the list
    // of locks.
    lockProvider.refreshLocks(locks.map { it?.deviceName.orEmpty() }, { scanResult ->
      if (scanResult is ScanResult.Found) {
        with(scanResult) {
          // The first lock whose name matches is updated in place, so the caller's own object
          // carries the new signalOrdinal; a Found result that matches no lock is dropped.
          val lock = locks.find { it?.deviceName == deviceName }
          if (lock != null) {
            lock.signalOrdinal = signal.ordinal
            onUpdate(lock)
          }
        }
      }
    }, onResult)
  }

  fun shutdown() {
    lockProvider.shutdown()
  }
}
