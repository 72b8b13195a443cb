/*
 * Stand-in for the Bluetooth lock and for the RxAndroidBle client that reaches it (no radio here).
 * StandInBleClient advertises its locks as AXA locks (the lock service UUID). A StandInLock answers
 * as the lock does: its sensor byte (0 open, 1 closed) by read and notification, its battery level,
 * a key pass written before the first command loads the eKey, and each one-time command of that
 * eKey moves the latch once. A command the lock does not hold, or one without the loaded key pass,
 * is ignored: the latch stays and nothing is notified. [rekey] puts another eKey on it (the next rental's).
 * Only the members the lock library calls are answered; the others throw.
 */
package stubs.lock

import android.os.ParcelUuid
import android.util.SparseArray
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanRecord
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import lockservice.LockGattService

class StandInLock(
    val name: String,
    val macAddress: String,
    keyPass: String,
    commands: List<String>,
    var locked: Boolean = true,
    var battery: Int = 80,
    var rssi: Int = -60,
) {
    private var keyPass = ""
    private val unusedCommands = mutableSetOf<String>()
    private var keyLoaded = false

    init {
        rekey(keyPass, commands)
    }

    /** Puts an eKey on the lock: its key pass and one-time commands, in place of the one before. */
    fun rekey(keyPass: String, commands: List<String>) {
        this.keyPass = keyPass.replace("-", "").lowercase()
        unusedCommands.clear()
        unusedCommands += commands.map { it.lowercase() }
        keyLoaded = false
    }

    private val notifications = PublishSubject.create<ByteArray>()
    private val states = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)

    private fun sensor() = byteArrayOf(if (locked) 1 else 0)

    private fun receive(bytes: ByteArray) {
        val hex = bytes.joinToString("") { "%02x".format(it) }
        when {
            hex == keyPass -> keyLoaded = true
            keyLoaded && unusedCommands.remove(hex) -> {
                locked = !locked
                notifications.onNext(sensor())
            }
        }
    }

    private val connection: RxBleConnection = proxy { method, args ->
        when (method) {
            "setupNotification" -> Observable.just<Observable<ByteArray>>(notifications).concatWith(Observable.never())
            "readCharacteristic" -> Single.fromCallable { if (args[0] == LockGattService.BATTERY) byteArrayOf(battery.toByte()) else sensor() }
            "writeCharacteristic" -> Single.fromCallable { (args[1] as ByteArray).also(::receive) }
            "createNewLongWriteBuilder" -> longWrite()
            else -> null
        }
    }

    private fun longWrite(): RxBleConnection.LongWriteOperationBuilder {
        var bytes = ByteArray(0)
        lateinit var builder: RxBleConnection.LongWriteOperationBuilder
        builder = proxy { method, args ->
            when (method) {
                "setBytes" -> builder.also { bytes = args[0] as ByteArray }
                "setCharacteristicUuid", "setMaxBatchSize" -> builder
                "build" -> Observable.fromCallable { bytes.also(::receive) }
                else -> null
            }
        }
        return builder
    }

    val device: RxBleDevice = proxy { method, _ ->
        when (method) {
            "getName" -> name
            "getMacAddress" -> macAddress
            "getConnectionState" -> states.value
            "observeConnectionStateChanges" -> states.hide()
            "establishConnection" -> Observable.create<RxBleConnection> { emitter ->
                states.onNext(RxBleConnectionState.CONNECTED)
                emitter.setCancellable { states.onNext(RxBleConnectionState.DISCONNECTED) }
                emitter.onNext(connection)
            }
            else -> null
        }
    }

    /** Drops the link from the lock's side, as when the rider walks out of range. */
    fun dropConnection() = states.onNext(RxBleConnectionState.DISCONNECTED)

    internal fun scanResult() = ScanResult(
        device, rssi, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, scanRecord, IsConnectable.CONNECTABLE
    )

    private val scanRecord: ScanRecord = proxy { method, _ ->
        when (method) {
            "getServiceUuids" -> listOf(ParcelUuid(LockGattService.serviceUuid()))
            "getManufacturerSpecificData" -> SparseArray<ByteArray>()
            "getDeviceName" -> name
            else -> null
        }
    }
}

/** The Bluetooth client: always ready, its scans see every lock it holds. */
class StandInBleClient(vararg locks: StandInLock) : RxBleClient() {
    val locks = locks.toMutableList()

    override fun getState() = State.READY
    override fun observeStateChanges(): Observable<State> = Observable.never()
    /** Any address gives a device, as on a phone; one that no lock here has is a lock that holds no eKey. */
    override fun getBleDevice(macAddress: String): RxBleDevice =
        (locks.firstOrNull { it.macAddress == macAddress } ?: StandInLock("", macAddress, "", emptyList())).device
    override fun scanBleDevices(scanSettings: ScanSettings, vararg filters: com.polidea.rxandroidble2.scan.ScanFilter): Observable<ScanResult> =
        Observable.fromIterable(locks.toList()).map { it.scanResult() }.concatWith(Observable.never())

    override fun scanBleDevices(vararg filterServiceUUIDs: java.util.UUID) = throw UnsupportedOperationException()
    override fun getBondedDevices() = throw UnsupportedOperationException()
    override fun getConnectedPeripherals() = throw UnsupportedOperationException()
    override fun getBackgroundScanner() = throw UnsupportedOperationException()
    override fun isScanRuntimePermissionGranted() = true
    override fun isConnectRuntimePermissionGranted() = true
    override fun getRecommendedScanRuntimePermissions() = emptyArray<String>()
    override fun getRecommendedConnectRuntimePermissions() = emptyArray<String>()
}

private inline fun <reified T> proxy(crossinline answer: (method: String, args: Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
        when (method.name) {
            "toString" -> "StandIn${T::class.java.simpleName}"
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args?.get(0)
            else -> answer(method.name, args ?: emptyArray()) ?: throw UnsupportedOperationException(method.name)
        }
    } as T
