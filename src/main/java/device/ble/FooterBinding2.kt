package device.ble

import Bf.p_2
import De.b
import Ef.b_2
import Xe.C_2
import Xe.N_2
import Xe.O_2
import app.extensions.justOrEmpty
import app.extensions.subscribeInto
import app.extensions.withTimeoutFallback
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
    private val device: O_2,
    private var failureCallback: (ConnectionError) -> Unit,
    private var suddenDisconnectCallback: (String?) -> Unit
) : LockSession {
    private val deviceName by lazy { device.b().name }
    /**
     * Stays -1 until a sensor id has been parsed, and getSensorType maps that value too.
     */
    private var lastSensor = -1
    protected val disposables = b_2()
    abstract val writeCharacteristic: UUID

    abstract val notifyCharacteristic: UUID

    protected abstract val validSensors: IntArray

    protected abstract fun p_2<N_2>.mapConnection(): p_2<LockConnection>

    protected abstract fun ByteArray.parseSensorId(): Int

    protected abstract fun Int.toSensorType(): LockState

    protected val connection: p_2<LockConnection> by lazy {
        device.a(false)
            .withTimeoutFallback(30, TimeUnit.SECONDS, Df.a_2.c())
            .retryOnDisconnect()
            .n0(Df.a_2.c())
            .handleConnectError()
            .G { connected(this) }
            .mapConnection()
            .b()
    }

init {
    Yf.a_2.A { it.printStackTrace() }
    device.c()
        .F0 { it != N_2.b_2.CONNECTED }
        .n0(Df.a_2.c())
        .G {
            // Only DISCONNECTED triggers the callback; other non-connected states are ignored.
            if (it == N_2.b_2.DISCONNECTED) {
                handleSuddenDisconnect(null)
            }
        }
        .subscribeInto(disposables)
    connection.subscribeInto(disposables)
}
override fun getName2() = deviceName

override fun getSensorType() = lastSensor.toSensorType()

override fun setCallbacks(failureCallback: (ConnectionError) -> Unit, suddenDisconnectCallback: (String?) -> Unit): LockSession {
    this.failureCallback = failureCallback
    this.suddenDisconnectCallback = suddenDisconnectCallback
    return this
}

override fun disconnect() {
    disposables.dispose()
}

private fun p_2<N_2>.handleConnectError() = this.E { error ->
    if (error is TimeoutException) {
        // Disposing first keeps a timeout reported as TIMEOUT through failureCallback rather than
        // also as a sudden disconnect.
        disconnect()
        reportFailure(ConnectionError.Reason.TIMEOUT)
    } else {
        handleSuddenDisconnect(error.message)
    }
}


// Retries after a short delay when the link drops with GATT status 133.
private fun p_2<N_2>.retryOnDisconnect() =
    this.A0 { errors ->
        errors.R { error ->
            when {
                // Each status-133 drop retries the connection 500 ms later with no retry limit;
                // any other error is passed on.
                error is BleDisconnectedException && error.b == 133 -> {
                    p_2.Z0(500, TimeUnit.MILLISECONDS)
                }
                else                                                -> p_2.M(error)
            }
        }
    }

// Emits the sensor ids from the notifications until one of the given values arrives.
private fun LockConnection.awaitSensorValue(values: IntArray, timeout: Long) =
    connection
        .b(notifyCharacteristic, C_2.QUICK_SETUP)
        .U0(timeout, TimeUnit.SECONDS, Df.a_2.c())
        .R { it }.h0 { it.parseSensorId() }
        .G { lastSensor = it }
        .S0 { it in values }

private fun LockConnection.sendKeyCommand(keyPass: String?, keyCommand: String, keySent: () -> Unit) =
    (keyPass?.let {
        // The key pass has its dashes stripped before hex decoding, so "ab-cd" becomes two bytes.
        connection.d().b(writeCharacteristic)
            .c(it.replace("-", "").hexToBytes())
            .a(20)
            .build()
            .V {
                // The command is written only after the key pass write completes.
                connection.f(writeCharacteristic, keyCommand.hexToBytes())
            }
    } ?: connection.f(writeCharacteristic, keyCommand.hexToBytes())
        .U())
        .n0(Df.a_2.c())
        .G {
            keySent()
        }

protected fun reportFailure(error: ConnectionError) {
    failureCallback(error)
}

protected fun handleSuddenDisconnect(errorCause: String?) {
    // Disposing before calling back makes a repeated disconnect report skip this block, so the
    // callback runs once per session.
    if(!disposables.c()) {
        disposables.dispose()
        suddenDisconnectCallback(errorCause)
    }
}

/**
 * Timeout is in seconds. The result carries the first notified sensor matching value.
 */
protected fun LockConnection.changeSensorTo(value: Int, keyPass: String?, keyCommand: String, keySent: () -> Unit, timeout: Long = 17) =
    p_2.m(awaitSensorValue(intArrayOf(value), timeout),
        sendKeyCommand(keyPass, keyCommand, keySent)) { sensor, _ ->
        copy(sensor = sensor)
    }

protected fun p_2<LockConnection>.readSensor(fallback: ((LockConnection) -> p_2<LockConnection>)? = null): p_2<LockConnection> =
    this.R { outerLockConnection ->
        outerLockConnection.connection.e(notifyCharacteristic)
            .C { it.parseSensorId() }
            .s { sensor ->
                if (sensor !in validSensors)
                    // Throws before lastSensor is updated, so an id outside validSensors never
                    // becomes the stored sensor.
                    throw InvalidSensorException(sensor)
                lastSensor = sensor
            }
            .C { sensor ->
                outerLockConnection.copy(sensor = sensor)
            }
            .y {
                // Without a fallback, the connection passes on unchanged with its new sensor.
                fallback?.invoke(it) ?: justOrEmpty(it)
            }.n0(Df.a_2.c())
    }


protected fun LockConnection.waitForSensor(value: IntArray, timeout: Long = 17, onlyLastValue: Boolean = false) =
    awaitSensorValue(value, timeout)
        .h0 { copy(sensor = it) }
        .l0(justOrEmpty(this))
        .F0 { onlyLastValue && it.sensor !in value }

protected val getLastSensorValue
    get() = lastSensor
}
