/*
 * Reports device state for analytics and connection handling: the locale and country, battery
 * level, permissions, location, notification and Bluetooth state, and the current network
 * transport. Lifecycle events drive the listeners. ON_CREATE creates a fresh status subject and
 * registers a network callback that pushes availability changes into it, and ON_DESTROY completes
 * the subject and drops the callback. ON_START and ON_STOP add and remove a Bluetooth state
 * receiver, which forwards each change both to the stored onChange listener and to
 * resolutionQueue, where requestEnable leaves its callback. On emulators or under Espresso,
 * Bluetooth counts as ready and enabling succeeds at once.
 */
package app.connectivity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.activity.ActivityTracker
import app.activity.EmulatorDetector
import app.core2.ResolutionCallback
import app.device.AnalyticsTracker
import app.device.NetworkStatus
import app.device.TransportType
import app.view.ext.InflaterUtils
import checks.getNoOpFunction0
import checks.getNoOpFunction1
import checks.orFalse
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.BatteryManager
import android.os.Build
import java.util.Locale

/**
 * Monitor for network connectivity and values from system services
 *
 * @property context is context
 * @param activities is ActivityTracker
 */
class NetworkStatusMonitor(
    private val context: Context,
    private val activities: ActivityTracker,
    private val bluetoothAdapter: BluetoothAdapter?
) : AnalyticsTracker, LifecycleEventObserver {

    // On emulators and under Espresso Bluetooth is treated as available
    private val isMocked by lazy { EmulatorDetector.isEmulator() || EmulatorDetector.isEspressoPresent() }
    /**
     * Holds the callback from the latest requestEnable call; stateReceiver reports STATE_ON to it
     * as true and STATE_OFF as false.
     */
    private var resolutionQueue = ResolutionCallback()
    /**
     * Receives every STATE_ON and STATE_OFF broadcast while the receiver is registered; it does
     * nothing until setOnChange is called, and again after resetOnChange.
     */
    private var onChange: (Boolean) -> Unit = getNoOpFunction1()
    /**
     * Replaced on every ON_CREATE, so a stream taken earlier stays bound to the older subject,
     * which ON_DESTROY completes.
     */
    private var statusSubject: BehaviorSubject<NetworkStatus> =
        BehaviorSubject.create()

    /**
     * Language of the first configured locale, e.g. "en" for en-US.
     */
    override val language: String
        get() = context.resources.configuration.locales[0].language

    override val countryCode: String
        get() = context.resources.configuration.locales[0].country

    override val locales: List<Locale>
        get() {
            val locales = context.resources.configuration.locales
            // Copies the LocaleList into a plain list, keeping its order of preference.
            return (0 until locales.size()).map { locales[it] }
        }

    /**
     * The network country is used when the SIM value is null or blank. A blank or non-two-letter code
     * falls back to the locale country. The result is upper-cased, e.g. "de" becomes "DE".
     */
    override val simCountryCode: String
        get() = (InflaterUtils.getTelephonyManager(context)?.let { manager ->
            (manager.simCountryIso?.takeUnless { it.isBlank() } ?: manager.networkCountryIso)
                ?.trim()
                ?.takeIf { it.isNotBlank() && it.length == 2 }
                ?: countryCode
        } ?: countryCode).uppercase(Locale.ROOT)

    override val batteryLevel: Int?
        get() {
            try {
                // Passing a null receiver registers nothing and only returns the last sticky
                // battery-changed intent.
                val batteryStatusIntent =
                    context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // A null sticky intent throws NullPointerException here, which is caught below and
                // turns into a null result.
                val level = batteryStatusIntent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Dividing as floats keeps fractions, e.g. level 3 of scale 4 gives 0.75 * 100 =
                // 75, and level 45 of scale 100 gives 45.
                return ((level.toFloat() / scale.toFloat()) * 100.0f).toInt()
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.printStackTrace()
            }
            return null
        }

    /**
     * A BehaviorSubject replays its latest status to each new subscriber; skip(1) drops the first
     * item a subscriber receives, which is that replayed status once one exists, and items are
     * delivered on the io scheduler.
     */
    override val statusAsStream: Observable<NetworkStatus>
        get() = statusSubject
            .observeOn(Schedulers.io())
            .skip(1L)

    override fun resetOnChange() {
        onChange = getNoOpFunction1()
    }

    override fun setOnChange(onChange: (Boolean) -> Unit) {
        this.onChange = onChange
    }

    /**
     * Queries the system on each read instead of using the stream, and is true only for cellular
     * or Wi-Fi transports.
     */
    override val isConnected: Boolean
        get() = getNetworkStatus() is NetworkStatus.Connected

    /**
     * A grant of either fine or coarse location counts.
     */
    override fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
            ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    override val locationStatus: Boolean
        get() {
            val locationManager = InflaterUtils.getLocationManager(context)
            // From API 28 the manager reports the overall location switch; before that, location
            // counts as on when either the GPS or the network provider is enabled. A missing
            // LocationManager yields false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager?.isLocationEnabled.orFalse()
            } else {
                locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).orFalse()
                    ||
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER).orFalse()
            }
        }

    override fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Below API 31 these Bluetooth runtime permissions do not exist, so the check returns true
     * without asking the system.
     */
    override fun hasConnectPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

    override fun hasScanPermission(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * A null adapter counts as not ready unless mocked.
     */
    override fun isBluetoothReady(): Boolean = isMocked
        || bluetoothAdapter?.isEnabled.orFalse()

    override fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents with another action, or without the state extra (default -1), fall to the
            // else branch, as do transitional states such as turning on or turning off.
            when ((intent?.takeIf { it.action == BluetoothAdapter.ACTION_STATE_CHANGED }
                ?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1))) {
                BluetoothAdapter.STATE_ON -> {
                    // resolutionQueue is told before the general listener.
                    resolutionQueue.notifyResolved(true)
                    onChange(true)
                }

                BluetoothAdapter.STATE_OFF -> {
                    resolutionQueue.notifyResolved(false)
                    onChange(false)
                }

                else -> {}
            }
        }
    }

    /**
     * Pairs each registration with its release: the network callback spans ON_CREATE to ON_DESTROY
     * and the Bluetooth receiver spans ON_START to ON_STOP. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so ON_STOP relies on an
     * earlier ON_START for this instance.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Also creates the new status subject before the callback can emit into it.
                registerNetworkCallback()
            }

            Lifecycle.Event.ON_START -> {
                context.registerReceiver(
                    stateReceiver,
                    IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                )
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Completing the subject ends every stream obtained from it.
                unregisterNetworkCallback()
            }

            Lifecycle.Event.ON_STOP -> {
                context.unregisterReceiver(stateReceiver)
            }

            else -> getNoOpFunction0<Unit>()
        }
    }

    /**
     * Cellular is tested before Wi-Fi, so a network reporting both yields CELLULAR. Other
     * transports such as Ethernet, a missing manager, no active network or no capabilities all map
     * to Disconnected.
     */
    @SuppressLint("MissingPermission")
    override fun getNetworkStatus(): NetworkStatus = InflaterUtils.getConnectivityManager(context)?.let { manager ->
        manager.activeNetwork?.let(manager::getNetworkCapabilities)?.let { capability ->
            when {
                capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkStatus.Connected(TransportType.CELLULAR)
                }

                capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkStatus.Connected(TransportType.WIFI)
                }

                else -> null
            }
        }
    } ?: NetworkStatus.Disconnected

    @SuppressLint("MissingPermission")
    private fun registerNetworkCallback() {
        // A completed subject ignores further onNext calls, so each creation after ON_DESTROY
        // needs a fresh one.
        statusSubject = BehaviorSubject.create()
        // Only networks with the internet capability trigger the callback.
        val networkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        InflaterUtils.getConnectivityManager(context)?.registerNetworkCallback(networkRequest, networkCallback)
    }

    private fun unregisterNetworkCallback() {
        statusSubject.onComplete()
        InflaterUtils.getConnectivityManager(context)?.unregisterNetworkCallback(networkCallback)
    }

    private fun emitStatus(status: NetworkStatus) {
        statusSubject.onNext(status)
    }

    /**
     * Both callbacks re-query the active network instead of using the network passed in, so losing
     * one network still emits Connected while another stays active.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitStatus(getNetworkStatus())
        }

        override fun onLost(network: Network) {
            emitStatus(getNetworkStatus())
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestEnable(onResolution: (Boolean) -> Unit) {
        // Mocked environments report success immediately, without storing the callback or showing
        // a prompt.
        if (isMocked) {
            onResolution(true)
        } else {
            // Stored before anything is launched, so the Bluetooth state broadcast can reach it.
            resolutionQueue.setCallback(onResolution)
            // From API 33 the system enable dialog is shown through the tracked activity's result
            // registry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Declared before assignment so the result lambda can unregister its own launcher.
                var launcher: ActivityResultLauncher<Intent>? = null
                // A null registry leaves launcher null, so nothing is launched and onResolution is
                // not called here.
                launcher = activities.resultRegistry?.register(
                    NetworkStatusMonitor::class.java.simpleName,
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode != Activity.RESULT_OK) {
                        // Any result other than RESULT_OK reports false directly; RESULT_OK calls
                        // nothing here and leaves the outcome to the Bluetooth state broadcast.
                        onResolution(false)
                    }
                    // The launcher is only needed for a single request
                    launcher?.unregister()
                }

                launcher?.let { enableLauncher ->
                    runCatching { enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }
                        .onFailure {
                            // A failed launch unregisters the launcher so it does not stay in the
                            // registry; onResolution is not called on this path.
                            enableLauncher.unregister()
                        }
                }
            } else {
                // Below API 33 the adapter is switched on directly, and any outcome arrives only
                // through stateReceiver.
                bluetoothAdapter?.enable()
            }
        }
    }
}
