/*
 * Manages one BLE lock session through RxAndroidBle. It opens a shared connection when the object
 * is built, watches for drops after the link is up, and lets subclasses read or change a sensor
 * value by writing key commands and listening for notifications. The connection stream and the
 * state watcher both go into one CompositeDisposable, so disposing it through disconnect or a
 * sudden drop stops everything. Subclasses supply the characteristic UUIDs, the mapping to
 * LockConnection, and the parsing of sensor ids. Both notification waits and reads update the
 * latest sensor id.
 */
package device.ble

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import lockdevice.justOrEmpty
import lockdevice.subscribeInto
import lockdevice.withTimeoutFallback
import app.lock.LockState
import bike.donkey.lockkit.bluetooth.utils.InvalidSensorException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import errors.ConnectionError
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import lockdevice.LockConnection
import lockdevice.hexToBytes

abstract class FooterBinding2(
    connected: (LockSession) -> Unit,
    private val device: RxBleDevice,
    private var failureCallback: (ConnectionError) -> Unit,
    private var suddenDisconnectCallback: (String?) -> Unit
) : LockSession {
    private val deviceName by lazy { device.name }
    /**
     * Stays -1 until a sensor id has been parsed; getSensorType maps whatever value is held here.
     */
    private var lastSensor = -1
    protected val disposables = CompositeDisposable()
    abstract val writeCharacteristic: UUID

    abstract val notifyCharacteristic: UUID

    protected abstract val validSensors: IntArray

    protected abstract fun Observable<RxBleConnection>.mapConnection(): Observable<LockConnection>

    protected abstract fun ByteArray.parseSensorId(): Int

    protected abstract fun Int.toSensorType(): LockState

    /**
     * Retrying comes before handleConnectError, so a status 133 drop is retried without reaching
     * the callbacks. With replay(1).refCount(), subscribers share one link and late subscribers
     * get the latest LockConnection. The subscription made in init keeps the link open until
     * disposables is disposed.
     */
    protected val connection: Observable<LockConnection> by lazy {
        device.establishConnection(false)
            .withTimeoutFallback(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .retryOnDisconnect()
            .observeOn(AndroidSchedulers.mainThread())
            .handleConnectError()
            .doOnNext { connected(this) }
            .mapConnection()
            .replay(1).refCount()
    }

init {
    // This sets a handler for the whole process, so errors that RxJava cannot deliver, such as
    // errors after disposal, are printed instead of being rethrown.
    RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    // States before the first CONNECTED are skipped, so only a DISCONNECTED that follows a real
    // connection counts as a sudden drop.
    device.observeConnectionStateChanges()
        .skipWhile { it != RxBleConnection.RxBleConnectionState.CONNECTED }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            if (it == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                handleSuddenDisconnect(null)
            }
        }
        .subscribeInto(disposables)
    connection.subscribeInto(disposables)
}
override fun getName2() = deviceName

override fun getSensorType() = lastSensor.toSensorType()

/**
 * Returns this so the call can be chained; later failures use the new callbacks.
 */
override fun setCallbacks(failureCallback: (ConnectionError) -> Unit, suddenDisconnectCallback: (String?) -> Unit): LockSession {
    this.failureCallback = failureCallback
    this.suddenDisconnectCallback = suddenDisconnectCallback
    return this
}

override fun disconnect() {
    disposables.dispose()
}

/**
 * On timeout, disconnect disposes first, so the next handleSuddenDisconnect call finds disposables
 * disposed and does not also fire the sudden callback.
 */
private fun Observable<RxBleConnection>.handleConnectError() = this.doOnError { error ->
    if (error is TimeoutException) {
        disconnect()
        reportFailure(ConnectionError.Timeout)
    } else {
        handleSuddenDisconnect(error.message)
    }
}


// Retries after a short delay when the link drops with GATT status 133.
private fun Observable<RxBleConnection>.retryOnDisconnect() =
    this.retryWhen { errors ->
        errors.flatMap { error ->
            when {
                // Each timer tick resubscribes the connection. Any other error is passed on and
                // ends the stream.
                error is BleDisconnectedException && error.state == 133 -> {
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                }
                else                                                -> Observable.error(error)
            }
        }
    }

// Emits the sensor ids from the notifications until one of the given values arrives.
private fun LockConnection.awaitSensorValue(values: IntArray, timeout: Long) =
    connection
        .setupNotification(notifyCharacteristic, NotificationSetupMode.QUICK_SETUP)
        .timeout(timeout, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .flatMap { it }.map { it.parseSensorId() }
        .doOnNext { lastSensor = it }
        .takeUntil { it in values }

/**
 * With a keyPass, dashes are removed and its hex bytes go out as a long write in 20-byte batches;
 * the command is written when that write emits. Without one, only the command is written. keySent
 * runs on the main thread for each write result.
 */
private fun LockConnection.sendKeyCommand(keyPass: String?, keyCommand: String, keySent: () -> Unit) =
    (keyPass?.let {
        connection.createNewLongWriteBuilder().setCharacteristicUuid(writeCharacteristic)
            .setBytes(it.replace("-", "").hexToBytes())
            .setMaxBatchSize(20)
            .build()
            .flatMapSingle {
                connection.writeCharacteristic(writeCharacteristic, keyCommand.hexToBytes())
            }
    } ?: connection.writeCharacteristic(writeCharacteristic, keyCommand.hexToBytes())
        .toObservable())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            keySent()
        }

protected fun reportFailure(error: ConnectionError) {
    failureCallback(error)
}

/**
 * The isDisposed guard makes this fire at most once, and never after a deliberate disconnect.
 */
protected fun handleSuddenDisconnect(errorCause: String?) {
    if(!disposables.isDisposed) {
        disposables.dispose()
        suddenDisconnectCallback(errorCause)
    }
}

/**
 * combineLatest emits only after the write and at least one notification have both produced a
 * value. Example: target 2 with notifications 0 then 2 gives copies with sensor 0 and then 2, and
 * the stream ends at 2.
 */
protected fun LockConnection.changeSensorTo(value: Int, keyPass: String?, keyCommand: String, keySent: () -> Unit, timeout: Long = 17) =
    Observable.combineLatest(awaitSensorValue(intArrayOf(value), timeout),
        sendKeyCommand(keyPass, keyCommand, keySent)) { sensor, _ ->
        copy(sensor = sensor)
    }

/**
 * If the id read is outside validSensors, the throw fails the stream and leaves lastSensor
 * unchanged. Otherwise fallback picks the follow-up stream, or the updated connection is emitted.
 */
protected fun Observable<LockConnection>.readSensor(fallback: ((LockConnection) -> Observable<LockConnection>)? = null): Observable<LockConnection> =
    this.flatMap { outerLockConnection ->
        outerLockConnection.connection.readCharacteristic(notifyCharacteristic)
            .map { it.parseSensorId() }
            .doOnSuccess { sensor ->
                if (sensor !in validSensors)
                    throw InvalidSensorException(sensor)
                lastSensor = sensor
            }
            .map { sensor ->
                outerLockConnection.copy(sensor = sensor)
            }
            .flatMapObservable {
                fallback?.invoke(it) ?: it.justOrEmpty()
            }.observeOn(AndroidSchedulers.mainThread())
    }


/**
 * Any error, including a timeout, resumes with this.justOrEmpty(). Example: value [3] with
 * notifications 1 then 3 emits both copies; with onlyLastValue only the copy with 3 passes.
 */
protected fun LockConnection.waitForSensor(value: IntArray, timeout: Long = 17, onlyLastValue: Boolean = false) =
    awaitSensorValue(value, timeout)
        .map { copy(sensor = it) }
        .onErrorResumeNext(this.justOrEmpty())
        .skipWhile { onlyLastValue && it.sensor !in value }

protected val getLastSensorValue
    get() = lastSensor
}
