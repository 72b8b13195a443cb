/*
 * Runs BLE scans and device connections as RxJava pipelines, each built from the adapter state
 * stream: a READY state starts a scan, and any other state becomes an error. Found devices are
 * filtered to supported devices and then matched against selectors or a signal threshold, with
 * callbacks run on the main thread. Only one pipeline lives at a time, because every public entry
 * point goes through resetConnection, which disposes the previous subscription before deferring
 * the new one. Errors are turned into ConnectionError values from the current adapter state and
 * the granted permissions. A matched device is handed to a Koin-provided SmartLockDevice.
 */
package ble.connection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.bootstrap.KoinSetup
import app.extensions.getNoOpAction
import lockdevice.doOnErrorObservable
import lockdevice.doOnErrorSingle
import lockdevice.justOrEmpty
import lockdevice.subscribeObservable
import lockdevice.subscribeSingle
import app.timing.DelayedRunner
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import device.ble.LockSession
import device.ble.SmartLockDevice
import errors.ConnectionError
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import lockdevice.LockSelector
import lockdevice.ScanDevice
import lockdevice.detectDeviceType
import lockdevice.matchesAnySelector
import lockdevice.matchesSelector
import lockdevice.toSupportedDevices
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Scans for BLE devices and connects to them using the RxAndroidBLE library.
 */
class DeviceScanner(private val bleClient: RxBleClient, private val context: Context) :
    BluetoothScanner {

    // States used to track scanning and connection processes
    private var subscription: Disposable? = null
    /**
     * Defers the start of every new pipeline by 1 ms after the previous subscription is disposed.
     */
    private val handler = DelayedRunner()

    init {
        // This replaces the process-wide RxJava error handler, so every new instance resets it for
        // all streams in the app, not just this scanner's.
        RxJavaPlugins.setErrorHandler(ErrorLogger)
    }

    override fun scanToSelect(
        selector: LockSelector,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        timeout: Long?,
    ) = scanToCheckProximity(listOf(selector), update, failure, sniffedDevice, timeout)

    /**
     * Streams every supported device to sniffedDevice and update until the stream ends. With rssi
     * -60, a device at -55 is emitted and then ends the scan, while one at -60 does not. With a
     * null rssi, the scan ends only by error or by disposal.
     */
    override fun scanToFind(
        rssi: Int?,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        complete: () -> Unit,
    ) {
        resetConnection {
            val scan = bleClient.state
                .justOrEmpty()
                .switchOnState()
                .observeOn(Schedulers.computation())
                .toSupportedDevices()
                .doOnNext { sniffedDevice(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { update(it) }
                .takeUntil { device: ScanDevice -> rssi != null && device.rssi() > rssi }

            // complete runs when the scan completes or is disposed, including when a later call to
            // resetConnection replaces this scan; an error only reports failure.
            subscription = scan
                .doOnErrorObservable(ScanErrorHandler(this, failure))
                .doOnComplete { complete() }
                .doOnDispose { complete() }
                .subscribeObservable()
        }
    }

    override fun stopScan() {
        // Disposing the current pipeline also fires scanToFind's complete callback if a scanToFind
        // pipeline was running.
        resetConnection(getNoOpAction())
    }

    override fun connectToDevice(
        selector: LockSelector,
        strongOnly: Boolean,
        connecting: () -> Unit,
        connected: (LockSession) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        weakSignal: (rssi: Int) -> Unit,
        suddenDisconnect: (deviceAdress: String) -> Unit,
        timeout: Long?,
    ) {
        // The first device that matches the selector and passes the signal check is connected. The
        // timeout sits after both filters, so devices that are filtered out do not restart its
        // timer.
        resetConnection {
            val scan = bleClient.state
                .justOrEmpty()
                .switchOnState()
                .observeOn(Schedulers.computation())
                .toSupportedDevices()
                .doOnNext { sniffedDevice(it) }
                .filter { it.matchesSelector(selector) }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { device: ScanDevice ->
                    val isStrongEnough = !(strongOnly && device.rssi() < -80)
                    // This drops the device only when strongOnly is set. For example, with
                    // strongOnly at -85, weakSignal(-85) fires and scanning goes on, while -70
                    // passes. With strongOnly false, nothing is dropped.
                    if (!isStrongEnough) {
                        weakSignal(device.rssi())
                    }
                    isStrongEnough
                }
                .compose { if (timeout != null) it.timeout(timeout, TimeUnit.SECONDS, AndroidSchedulers.mainThread()) else it }
                .firstElement()
                .doOnSuccess { scanDevice: ScanDevice ->
                    connectDevice(
                        scanDevice,
                        connecting,
                        connected,
                        failure,
                        suddenDisconnect
                    )
                }
                .onErrorResumeNext { error: Throwable ->
                    if (error is TimeoutException) {
                        // A timeout is reported here and turned into an empty completion, so the
                        // error handler below never sees it, and failure is called only once.
                        failure(ConnectionError.Timeout)
                        Maybe.empty()
                    } else {
                        Maybe.error(error)
                    }
                }

            // Only non-timeout errors reach ConnectErrorHandler, which maps them through
            // emitError.
            subscription = scan
                .doOnErrorSingle(ConnectErrorHandler(this, failure))
                .subscribeSingle()
        }
    }

    /**
     * The timeout decides the mode. With no timeout, every matching device goes to update and the
     * later filter drops them all, so the pipeline runs until it errors or is reset. With a
     * timeout, only the first matching device is sent to update, once, and no match within that
     * many seconds calls failure with Timeout.
     */
    override fun scanToCheckProximity(
        selectors: List<LockSelector>,
        update: (ScanDevice) -> Unit,
        failure: (ConnectionError) -> Unit,
        sniffedDevice: (ScanDevice) -> Unit,
        timeout: Long?,
    ) {
        resetConnection {
            val scan = bleClient.state
                .justOrEmpty()
                .switchOnState()
                .observeOn(Schedulers.computation())
                .toSupportedDevices()
                .doOnNext { sniffedDevice(it) }
                .filter { it.matchesAnySelector(selectors) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // In the timeout mode, update is called only later, from doOnSuccess, so each
                    // match is not reported twice.
                    if (timeout == null) {
                        update(it)
                    }
                }
                .filter { timeout != null }
                .takeUntil { device: ScanDevice -> device.matchesAnySelector(selectors) }
                .compose { if (timeout != null) it.timeout(timeout, TimeUnit.SECONDS, AndroidSchedulers.mainThread()) else it }
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { update(it) }
                .onErrorResumeNext { error: Throwable ->
                    if (error is TimeoutException) {
                        // The same timeout handling as in connectToDevice: failure gets Timeout,
                        // and the stream completes empty.
                        failure(ConnectionError.Timeout)
                        Maybe.empty()
                    } else {
                        Maybe.error(error)
                    }
                }

            subscription = scan
                .doOnErrorSingle(ConnectStateErrorHandler(this, failure))
                .subscribeSingle()
        }
    }

    // Find the correct class based on what was detected on the BLE device and connect using it
    private fun connectDevice(
        device: ScanDevice,
        connecting: () -> Unit,
        connected: (LockSession) -> Unit,
        failure: (ConnectionError) -> Unit,
        suddenDisconnect: (deviceAddress: String) -> Unit,
    ) {
        // connecting fires before the type check, so an unsupported device gets connecting
        // followed by failure.
        connecting()
        // Only AXA devices are handled; every other detected type fails with a Generic error.
        when (device.detectDeviceType()) {
            ScanDevice.DeviceType.AXA -> {
                val parameters = ConnectAction(
                    connected,
                    device,
                    failure,
                    suddenDisconnect
                )
                // Prefer the application's Koin instance, fall back to this component's scope
                try {
                    // The returned SmartLockDevice is not kept by this method. Any Throwable from
                    // this lookup makes it fall back to the `get` extension on this object, with
                    // the same parameters.
                    KoinSetup.koin.koin.get<SmartLockDevice>(parameters = parameters)
                } catch (e: Throwable) {
                    get<SmartLockDevice>(parameters = parameters)
                }
            }
            else -> failure(ConnectionError.Generic("No LockManager available for the given device"))
        }
    }

    /**
     * Because of switchMap, each new state emission cancels the running scan before acting on the
     * new state. READY starts a fresh scan, and any other state errors the stream with the mapped
     * ConnectionError.
     */
    private fun Observable<RxBleClient.State>.switchOnState(): Observable<ScanResult> =
        observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                when (it) {
                    // Wait until we can scan
                    RxBleClient.State.READY -> {
                        val scanSettings = ScanSettings.Builder()
                            .setScanMode(2)
                            .build()
                        bleClient.scanBleDevices(scanSettings)
                    }
                    else -> Observable.error(mapStateToError(it))
                }
            }

    // Checks for bluetooth permissions, depending on os versions
    private fun hasBluetoothPermissions(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android S and later, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted.
            // On earlier versions, only BLUETOOTH_ADMIN is checked.
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
                    && androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_ADMIN
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Void the current subscription and schedule the given action
     */
    private fun resetConnection(doThis: () -> Unit) {
        // Clearing the field right away means subscription stays null until the deferred action
        // builds and assigns the next pipeline.
        subscription?.takeIf { !it.isDisposed }?.dispose() // Dispose of any previous subscription
        subscription = null
        handler.runAfterMillis(1L, doThis)
    }

    /**
     * Passes a ConnectionError through unchanged. Any other throwable is mapped from the given
     * adapter state, and its message is used only in the fallback Generic case.
     */
    private fun ((ConnectionError) -> Unit).emitError(
        state: RxBleClient.State,
        error: Throwable?,
    ) {
        this(
            if (error is ConnectionError) {
                error
            } else {
                (mapStateToError(state, error))
            }
        )
    }

    private fun mapStateToError(
        state: RxBleClient.State,
        error: Throwable? = null,
    ): ConnectionError {
        // Missing Bluetooth permissions take priority over every adapter state. For example,
        // BLUETOOTH_NOT_ENABLED without permissions yields MissingPermissions.
        return if (!hasBluetoothPermissions()) {
            ConnectionError.MissingPermissions
        } else when (state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE ->
                ConnectionError.Generic("Bluetooth is not available")
            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED ->
                ConnectionError.LocationPermissionNotGranted
            RxBleClient.State.BLUETOOTH_NOT_ENABLED ->
                ConnectionError.BluetoothNotEnabled
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED ->
                ConnectionError.LocationServicesDisabled
            else ->
                ConnectionError.Generic(error?.message)
        }
    }

    /**
     * Koin calls this lazily to build the parameters for SmartLockDevice. Only the device address
     * is passed on, not the whole ScanDevice.
     */
    private class ConnectAction(
        private val connected: (LockSession) -> Unit,
        private val device: ScanDevice,
        private val failure: (ConnectionError) -> Unit,
        private val suddenDisconnect: (deviceAddress: String) -> Unit,
    ) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            // The consumer reads these parameters by position: connected, address, failure,
            // suddenDisconnect.
            return parametersOf(
                connected,
                device.address(),
                failure,
                suddenDisconnect
            )
        }
    }

    private object ErrorLogger : (Throwable) -> Unit {
        /**
         * Errors that RxJava cannot deliver to any subscriber end up here and are only printed.
         */
        override fun invoke(error: Throwable) = error.printStackTrace()
    }

    private class ScanErrorHandler(
        private val scanner: DeviceScanner,
        private val failure: (ConnectionError) -> Unit,
    ) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // `with` is needed because emitError is a private extension declared inside
            // DeviceScanner. The state is read when the error happens, not when the scan started.
            with(scanner) { failure.emitError(bleClient.state, error) }
        }
    }

    private class ConnectErrorHandler(
        private val scanner: DeviceScanner,
        private val failure: (ConnectionError) -> Unit,
    ) : (Throwable) -> Unit {
        /**
         * Same mapping as ScanErrorHandler, used by the connect pipeline for errors other than
         * timeouts.
         */
        override fun invoke(error: Throwable) =
            with(scanner) { failure.emitError(bleClient.state, error) }
    }

    private class ConnectStateErrorHandler(
        private val scanner: DeviceScanner,
        private val failure: (ConnectionError) -> Unit,
    ) : (Throwable) -> Unit {
        /**
         * Same mapping again, used by scanToCheckProximity for errors other than timeouts.
         */
        override fun invoke(error: Throwable) =
            with(scanner) { failure.emitError(bleClient.state, error) }
    }
}
