/*
 * Runs lock operations (lock, unlock, lock with confirmation, status reads, scans and key storage)
 * against Bluetooth locks, reporting progress through onUpdate and the outcome through onResult.
 * Keys come from KeyStore, connections from BluetoothScanner, and lock commands go to a single
 * shared LockSession. Every connecting operation goes through connectAndDeliver, which either
 * reuses the open session for the same device name or drops it and connects anew, then runs the
 * command. Scans feed sightings into pendingResults, which clearPending hands to the listener.
 * When simulated is true, most requests return success without any Bluetooth traffic.
 */
package app.lockdevice

import actions.KeyRemoved
import actions.KeySaved
import actions.LockConfirmation
import actions.LockResult
import actions.UnlockResult
import android.content.Context
import bike.donkey.core.model.Coordinates
import ble.connection.BluetoothScanner
import app.bootstrap.AppScope
import app.emulator.EmulatorDetector
import errors.ConnectionError
import app.extensions.orFalse
import app.extensions.toDate
import app.extensions.toIsoString
import app.repository.KeyStore
import location.LocationProvider
import app.lock.LocationResult2 as LocationResult
import app.lock.LockState
import app.lock.ScannedDevice
import lockdevice.LockSelector
import lockdevice.ScanDevice
import lockdevice.detectDeviceType
import lockdevice.toDeviceInfo
import lockdevice.toNameSelector
import lockdevice.toSelector
import app.timing.Clock
import app.state.DeviceInfo
import results.FoundLock
import results.LockStatus
import results.ScanAllResult
import results.ScanFinished
import app.device.scan.ScanResult
import device.ble.LockSession
import app.strings.StringProvider
import app.timing.DelayedRunner
import updates.LockUpdate

// Signal strength assumed for a stored sighting that has none.
private const val MIN_RSSI = -100

class LockDeviceManager(
    private val scanner: BluetoothScanner,
    private val eKeys: KeyStore,
    private val time: Clock,
    private val device: DeviceInfo,
    private val locations: LocationProvider,
    private val providers: StringProvider,
    private val config: LockConfig,
    environment: EmulatorDetector,
) : LockController {
    // When set, every request succeeds at once without using Bluetooth.
    private val simulated =
        environment.isEspressoPresent || environment.isBuildPropsMatch

    /**
     * The one open connection. It is set by the connected callback and cleared by a disconnect
     * callback, by disconnect(), or when another device name is requested.
     */
    private var session: LockSession? = null

    /**
     * Created lazily on first use; lockAndConfirm uses it to time the wait for the lock, and every
     * error callback calls registerMark on it.
     */
    private val client by lazy { DelayedRunner() }

    // Strongest located sighting per lock, handed to the listener by clearPending().
    private val pendingResults = mutableMapOf<LockSelector, ScannedDevice>()

    /**
     * Replaced only through attachListener; when it is null, no sightings are collected and
     * clearPending does nothing.
     */
    var listener: LockController.Listener? = null
        private set

    /**
     * A key counts as unusable when none is stored for the name or when the stored one is expired;
     * isExpired is only asked once a stored key was found.
     */
    private fun isKeyUnusable(deviceName: String): Boolean {
        return !hasKey(deviceName) || eKeys.isExpired(deviceName)
    }

    fun hasKey(deviceName: String): Boolean {
        return eKeys.find(deviceName) != null
    }

    /**
     * Before the result is handed over, the session's callbacks are swapped for ones with no
     * onResult, so a later error or drop can no longer call back into a request that has already
     * finished. The new disconnect callback still carries deviceName, so an unlocked drop still
     * reaches the listener. With no session, only onResult runs.
     */
    private fun <T> deliver(onResult: (Result<T>) -> Unit, result: Result<T>, deviceName: String?) {
        val sess = session
        sess?.setCallbacks(
            createErrorCallback(null, deviceName),
            createDisconnectCallback(null, deviceName)
        )
        onResult(result)
    }

    private fun createErrorCallback(
        onResult: ((Result<Nothing>) -> Unit)?,
        deviceName: String? = null
    ): (ConnectionError) -> Unit {
        // A failure goes through deliver, which detaches the callbacks first. client.registerMark
        // runs even when no onResult was given.
        return { error ->
            onResult?.let { callback ->
                deliver(callback, Result.failure(error), deviceName)
            }
            client.registerMark()
        }
    }

    private fun createDisconnectCallback(
        onResult: ((Result<Nothing>) -> Unit)?,
        deviceName: String?
    ): (String?) -> Unit {
        // The sensor state is read before session is cleared below; if the order were swapped,
        // getSensorType would always be skipped and no unlocked drop would be reported.
        return { errorCause ->
            // Only a lock that drops the connection while unlocked is reported to the listener.
            val unlockedDevice = deviceName?.takeIf {
                device.isBluetoothEnabled() && session?.getSensorType() == LockState.UNLOCKED
            }
            if (unlockedDevice != null) {
                listener?.onUnlockedDisconnect(unlockedDevice.toNameSelector())
            }
            session = null
            // The error depends on the Bluetooth state when the drop happens: Disconnected with
            // its cause while Bluetooth is on, BluetoothOff otherwise.
            onResult?.invoke(
                Result.failure(
                    if (device.isBluetoothEnabled()) {
                        ConnectionError.Disconnected(errorCause)
                    } else {
                        ConnectionError.BluetoothOff
                    }
                )
            )
        }
    }

    /**
     * Passed as sniffedDevice to every scan and connect call, so every sighting during any scan
     * reaches handleDeviceUpdate.
     */
    private fun createDeviceUpdateListener(): (ScanDevice) -> Unit {
        return { device ->
            handleDeviceUpdate(device)
        }
    }

    private fun createRssiListener(onUpdate: (LockUpdate) -> Unit): (Int) -> Unit {
        return { rssi ->
            onUpdate(LockUpdate.LockUpdateRssi(rssi))
        }
    }

    /**
     * A COMODULE device becomes an IoT record keyed by provider code and manufacturer data; any
     * other device becomes a lock record keyed by its name. Accuracy is truncated, so 12.7f is
     * stored as 12, and scannedAt is the clock's current time.
     */
    private fun toLocationRecord(
        device: ScanDevice,
        coordinates: Coordinates,
        accuracy: Float
    ): ScannedDevice {
        val deviceType = device.detectDeviceType()
        return if (deviceType == ScanDevice.DeviceType.COMODULE) {
            ScannedDevice.IoTModuleDevice(
                onlineProvider = ScanDevice.ProviderType.COMODULE.code,
                onlineProviderApiId = device.manufacturerData()?.data,
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                accuracy = accuracy.toInt(),
                rssi = device.rssi(),
                scannedAt = time.now().toDate().toIsoString(),
            )
        } else {
            ScannedDevice.LockDevice(
                deviceName = device.name(),
                latitude = coordinates.latitude,
                longitude = coordinates.longitude,
                accuracy = accuracy.toInt(),
                rssi = device.rssi(),
                scannedAt = time.now().toDate().toIsoString(),
            )
        }
    }

    /**
     * The values are copied to a list before the map is cleared, so the listener keeps its own
     * snapshot; with no listener, stored sightings stay in the map.
     */
    fun clearPending() {
        listener?.let {
            it.onPendingCleared(pendingResults.values.toList())
            pendingResults.clear()
        }
    }

    /**
     * Example: with -60 stored, a sighting at -70 returns early because -60 >= -70, while one at
     * -50 goes on to fetch a location. A stored record without an rssi counts as -100.
     */
    private fun handleDeviceUpdate(device: ScanDevice) {
        val selector = device.toSelector()
        if (listener?.active.orFalse()) {
            // Skip sightings no stronger than the one already stored.
            if (selector in pendingResults) {
                val existing = pendingResults[selector]
                if ((existing?.rssi ?: MIN_RSSI) >= device.rssi()) {
                    return
                }
            }
            // The strength test is repeated after the location arrives, because another sighting
            // may have stored a stronger record during the wait. When no location is found, the
            // sighting is dropped.
            AppScope.launch {
                val location = locations.getLocation()
                val stored = pendingResults[selector]
                if (location is LocationResult.LocationFound &&
                    (stored == null || (stored.rssi ?: MIN_RSSI) < device.rssi())
                ) {
                    pendingResults[selector] =
                        toLocationRecord(device, location.coordinates, location.accuracy)
                }
            }
        }
    }

    /**
     * The session is reused only when its name matches. The value returned by setCallbacks is what
     * gets used, so a null there counts as having no session.
     */
    private fun <D> connectAndDeliver(
        deviceName: String,
        onUpdate: (LockUpdate) -> Unit,
        onResult: (Result<D>) -> Unit,
        configure: (LockSession) -> Unit,
    ) {
        var sess = session
        if (sess != null) {
            sess = sess.takeIf { it.getName2() == deviceName }
            sess = sess?.setCallbacks(
                createErrorCallback(onResult, deviceName),
                createDisconnectCallback(onResult, deviceName)
            )
        }
        if (sess != null) {
            onUpdate(LockUpdate.LockUpdateConnected)
            configure(sess)
        }
        // Any session for another device is closed first. After connecting, this method calls
        // itself; the new session then matches, so configure runs on the second pass. Pending
        // sightings are flushed as soon as the connection opens.
        if (sess == null) {
            session?.disconnect()
            session = null
            onUpdate(LockUpdate.LockUpdateConnecting)
            scanner.connectToDevice(
                selector = deviceName.toNameSelector(),
                limitWeakSignal = true,
                connecting =
                    {
                        onUpdate(LockUpdate.LockUpdateDeviceFound)
                    },
                connected = {
                    clearPending()
                    session = it
                    connectAndDeliver(deviceName, onUpdate, onResult, configure)
                },
                failure =
                    createErrorCallback(
                        onResult,
                        deviceName
                    ),
                sniffedDevice = createDeviceUpdateListener(),
                weakSignal = createRssiListener(onUpdate),
                suddenDisconnect = createDisconnectCallback(onResult, deviceName),
                timeout = config.timeoutSeconds,
            )
        }
    }

    /**
     * The key check comes before the simulation check, so even simulated mode fails without a
     * usable key. The key is marked used once authentication succeeds, and the battery level goes
     * to the listener before the result is delivered.
     */
    fun lock(
        deviceName: String,
        force: Boolean,
        onUpdate: (LockUpdate) -> Unit,
        onResult: (Result<LockResult>) -> Unit,
    ) {
        if (isKeyUnusable(deviceName)) {
            deliver(onResult, Result.failure(ConnectionError.KeyUnavailable), deviceName)
        } else if (simulated) {
            deliver(onResult, Result.success(LockResult()), deviceName)
        } else {
            connectAndDeliver(deviceName, onUpdate, onResult) {
                it.lock(
                    eKeys.keyFor(deviceName),
                    eKeys.passkeyFor(deviceName),
                    force,
                    { step, message -> onUpdate(LockUpdate.LockUpdateProgress(step, message)) },
                    {
                        eKeys.markUsed(deviceName)
                        onUpdate(LockUpdate.LockUpdateAuthenticated)
                    },
                    { onUpdate(LockUpdate.LockUpdateWaiting) },
                    { success, batteryLevel ->
                        listener?.onBattery(batteryLevel, deviceName.toNameSelector())
                        deliver(
                            onResult,
                            if (success) Result.success(LockResult()) else Result.failure(ConnectionError.LockFailed),
                            deviceName
                        )
                    },
                )
            }
        }
    }

    /**
     * In this Bluetooth path, onResult is reached only through the failure callback; found devices
     * arrive through onUpdate as DeviceInfo.
     */
    fun scanSelectors(
        selectors: List<LockSelector>,
        onUpdate: (ScanResult) -> Unit,
        onResult: (Result<ScanAllResult>) -> Unit,
    ) {
        if (simulated) {
            deliver(onResult, Result.success(ScanAllResult()), null)
        } else {
            scanner.scanToCheckProximity(
                selectors,
                update = {
                    onUpdate(it.toDeviceInfo())
                },
                failure =
                    createErrorCallback(
                        onResult,
                        null
                    ),
                sniffedDevice = createDeviceUpdateListener(),
            )
        }
    }

    /**
     * There is no key or simulation check here, and progress updates are discarded because
     * onUpdate is an empty lambda.
     */
    override fun readStatus(deviceName: String, onResult: (Result<LockStatus>) -> Unit) {
        connectAndDeliver(deviceName, { }, onResult) {
            it.readStatus { locked, batteryLevel ->
                listener?.onBattery(batteryLevel, deviceName.toNameSelector())
                deliver(onResult, Result.success(LockStatus(locked, batteryLevel)), deviceName)
            }
        }
    }

    /**
     * Success is delivered with the selector's name as the device name, while errors are delivered
     * with none.
     */
    override fun find(selector: LockSelector, timeout: Long, onResult: (Result<FoundLock>) -> Unit) {
        if (simulated) {
            deliver(onResult, Result.success(FoundLock()), selector.name)
        } else {
            scanner.scanToSelect(
                selector,
                { deliver(onResult, Result.success(FoundLock()), selector.name) },
                createErrorCallback(onResult, null),
                createDeviceUpdateListener(),
                timeout,
            )
        }
    }

    /**
     * Plain lock always passes force as false.
     */
    override fun lock(
        deviceName: String,
        onUpdate: (LockUpdate) -> Unit,
        onResult: (Result<LockResult>) -> Unit,
    ) {
        lock(deviceName, false, onUpdate, onResult)
    }

    /**
     * The key is removed and the connection closed before success is reported; in simulated mode,
     * disconnect does nothing.
     */
    override fun removeKey(deviceName: String, onResult: (Result<KeyRemoved>) -> Unit) {
        eKeys.remove(deviceName)
        disconnect()
        deliver(onResult, Result.success(KeyRemoved()), deviceName)
    }

    override fun disconnect() {
        if (simulated) {
            return
        }
        // stopScan runs first, so pending sightings reach the listener before the session is
        // closed.
        stopScan()
        session?.disconnect()
        session = null
    }

    override fun stopScan() {
        if (simulated) {
            return
        }
        scanner.stopScan()
        clearPending()
    }

    /**
     * Unlike scanSelectors, this scan reports success through its complete callback.
     */
    override fun scanAll(onUpdate: (ScanResult) -> Unit, onResult: (Result<ScanFinished>) -> Unit) {
        if (simulated) {
            deliver(onResult, Result.success(ScanFinished()), null)
        } else {
            scanner.scanToFind(
                update = {
                    onUpdate(it.toDeviceInfo())
                },
                failure = createErrorCallback(onResult, null),
                sniffedDevice = createDeviceUpdateListener(),
                complete = {
                    deliver(onResult, Result.success(ScanFinished()), null)
                },
            )
        }
    }

    override fun attachListener(listener: LockController.Listener?) {
        this.listener = listener
    }

    /**
     * In simulated mode this succeeds at once without calling lock; otherwise the key is checked
     * again inside lock.
     */
    override fun lockAndConfirm(
        deviceName: String,
        onUpdate: (LockUpdate) -> Unit,
        onResult: (Result<LockConfirmation>) -> Unit,
    ) {
        if (isKeyUnusable(deviceName)) {
            deliver(onResult, Result.failure(ConnectionError.KeyUnavailable), deviceName)
        } else if (simulated) {
            deliver(onResult, Result.success(LockConfirmation()), deviceName)
        } else {
            // lock's own deliver has already detached the callbacks, so they are reattached to
            // this onResult before waiting; a drop during the wait then fails this request.
            lock(deviceName, onUpdate) { result ->
                result.onSuccess {
                    onUpdate(LockUpdate.LockUpdateLocking)
                    var sess = session
                    if (sess != null) {
                        sess = sess.takeIf { it.getName2() == deviceName }
                        sess = sess?.setCallbacks(
                            createErrorCallback(onResult, deviceName),
                            createDisconnectCallback(onResult, deviceName)
                        )
                    }
                    if (sess != null) {
                        // The mark set here lets the timeout error report how long the wait
                        // lasted, taken from millisSinceMark.
                        client.markNow()
                        // Wait for the lock to report whether it closed.
                        sess.waitForLock(7L) { timedOut ->
                            deliver(
                                onResult,
                                if (timedOut) {
                                    Result.failure(ConnectionError.LockTimeout(client.millisSinceMark()))
                                } else {
                                    Result.success(LockConfirmation())
                                },
                                deviceName
                            )
                            client.registerMark()
                        }
                    }
                    // Reached when, after a successful lock, the session is gone or belongs to
                    // another name.
                    if (sess == null) {
                        deliver(
                            onResult,
                            Result.failure(ConnectionError.ManagerUnavailable("No LockManager available for the given device")),
                            deviceName
                        )
                    }
                }.onFailure { error ->
                    deliver(onResult, Result.failure(error), deviceName)
                }
            }
        }
    }

    /**
     * The location check comes after the key check but before the simulation check, so a key that
     * requires location fails while location services are off, even when simulated.
     */
    override fun unlock(
        deviceName: String,
        onUpdate: (LockUpdate) -> Unit,
        onResult: (Result<UnlockResult>) -> Unit,
    ) {
        if (isKeyUnusable(deviceName)) {
            deliver(onResult, Result.failure(ConnectionError.KeyUnavailable), deviceName)
        } else if (eKeys.requiresLocation(deviceName) && !device.isLocationEnabled()) {
            deliver(onResult, Result.failure(ConnectionError.LocationDisabled), deviceName)
        } else if (simulated) {
            deliver(onResult, Result.success(UnlockResult()), deviceName)
        } else {
            connectAndDeliver(deviceName, onUpdate, onResult) {
                it.unlock(
                    eKeys.keyFor(deviceName),
                    eKeys.passkeyFor(deviceName),
                    { step, message -> onUpdate(LockUpdate.LockUpdateProgress(step, message)) },
                    {
                        eKeys.markUsed(deviceName)
                        onUpdate(LockUpdate.LockUpdateAuthenticated)
                    },
                    onResult = { success ->
                        deliver(
                            onResult,
                            if (success) Result.success(UnlockResult()) else Result.failure(ConnectionError.UnlockFailed),
                            deviceName
                        )
                    },
                )
            }
        }
    }

    /**
     * The names become name selectors, so this behaves like scanSelectors.
     */
    override fun scanNames(
        deviceNames: List<String>,
        onUpdate: (ScanResult) -> Unit,
        onResult: (Result<ScanAllResult>) -> Unit,
    ) {
        scanSelectors(deviceNames.map { it.toNameSelector() }, onUpdate, onResult)
    }

    /**
     * Only the key store changes; the open session is not touched.
     */
    override fun saveKey(
        deviceName: String,
        key: String,
        passkey: String,
        onResult: (Result<KeySaved>) -> Unit,
    ) {
        eKeys.save(deviceName, key, passkey)
        deliver(onResult, Result.success(KeySaved()), deviceName)
    }

    override fun initialize(context: Context) {
        providers.initialize(context)
    }

    /**
     * With no session this is false, because a null name never equals deviceName.
     */
    override fun isConnected(deviceName: String): Boolean {
        return session?.getName2() == deviceName
    }
}
