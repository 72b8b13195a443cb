/*
 * Reports device state behind DeviceController: Bluetooth, network connection, battery level,
 * locale, SIM country, location permission and location settings. Network changes come from a
 * ConnectivityManager callback that is registered on ON_CREATE and unregistered on ON_DESTROY.
 * Each callback recomputes the status with getConnectionStatus and hands it to connectionUpdates,
 * from which observeConnectionUpdates builds its result, so the instance must be added as a
 * lifecycle observer for updates to flow. ON_CREATE replaces connectionUpdates, so an observer
 * obtained before it is built on the previous instance and misses later statuses.
 */
package bike.donkey.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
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

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import bike.donkey.core.config.DeviceFlags
import bike.donkey.core.utils.ScreenUtils
import checks.orFalse

import java.util.Locale

internal class DeviceControllerImpl(
    private val context: Context,
    private val bluetooth: BluetoothAdapter
) : DeviceController, LifecycleObserver {
    /**
     * Lazy, so DeviceFlags is read once on first use, and later flag changes go unseen for the
     * life of this instance.
     */
    private val availabilityCheck by lazy {
        DeviceFlags.isBluetoothOverridden() || DeviceFlags.isAvailabilityForced()
    }

    private fun isAvailabilityOverridden(): Boolean {
        return availabilityCheck
    }

    /**
     * Both callbacks ignore the network they are given and re-read the active network. Losing a
     * secondary network while Wi-Fi stays active therefore still emits Connected(WIFI).
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            emitStatus(getConnectionStatus())
        }

        override fun onLost(network: Network) {
            emitStatus(getConnectionStatus())
        }
    }

    private var connectionUpdates: h.a.l0.a<ConnectionStatus2> = h.a.l0.a.p1()

    @SuppressLint("CheckResult")
    private fun emitStatus(status: ConnectionStatus2) = connectionUpdates.d(status)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun registerNetworkCallback() {
        // A fresh instance is created so that statuses after a new ON_CREATE do not go to the one
        // completed in unregisterNetworkCallback.
        connectionUpdates = h.a.l0.a.p1()

        // Only networks with the internet capability trigger the callback. If the manager is null,
        // nothing is registered and no updates are emitted.
        ScreenUtils.connectivityManager(context)?.registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun unregisterNetworkCallback() {
        connectionUpdates.onComplete()

        ScreenUtils.connectivityManager(context)?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * When overridden, this reports true whatever the adapter state, and enableBluetooth does
     * nothing.
     */
    override fun isBluetoothEnabled() = isAvailabilityOverridden() || bluetooth.isEnabled

    override fun enableBluetooth() {
        if (!isAvailabilityOverridden()) bluetooth.enable()
    }

    override fun isConnected() = getConnectionStatus() is ConnectionStatus2.Connected

    override fun observeConnectionUpdates(): h.a.p<ConnectionStatus2> =
        connectionUpdates
            .N0(h.a.k0.a.c())

    /**
     * Either the fine or the coarse location grant is enough.
     */
    override fun hasLocationPermission() =
        androidx.core.a.a.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.a.a.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Cellular is checked before Wi-Fi, so a network with both transports reports CELLULAR. No
     * active network, or any other transport such as Ethernet, gives Disconnected.
     */
    @Suppress("DEPRECATION")
    override fun getConnectionStatus(): ConnectionStatus2 = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager = ScreenUtils.connectivityManager(context)

        connectivityManager?.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionStatus2.Connected(NetworkTransport.CELLULAR)
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionStatus2.Connected(NetworkTransport.WIFI)
                    else -> null
                }
            }
        }
    } else {
        ScreenUtils.connectivityManager(context)?.activeNetworkInfo?.let { networkInfo ->
            when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> ConnectionStatus2.Connected(NetworkTransport.CELLULAR)
                ConnectivityManager.TYPE_WIFI -> ConnectionStatus2.Connected(NetworkTransport.WIFI)
                else -> null
            }
        }
    } ?: ConnectionStatus2.Disconnected)

    /**
     * A level of 45 on a scale of 100 gives 45, and a level of 1 on a scale of 2 gives 50. If the
     * battery intent is null, the thrown NullPointerException is caught and the method returns
     * null.
     */
    override fun getBatteryLevel() = try {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver returns the current sticky battery intent without registering
        // anything.
        val batteryStatus = context.registerReceiver(null, ifilter)

        batteryStatus?.run {
            val level: Int = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale: Int = getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            (level / scale.toFloat() * 100).toInt()
        } ?: throw NullPointerException()
    } catch (exception: NullPointerException) {
        exception.printStackTrace()
        null
    }

    /**
     * On N and later, the first locale of the configuration's list is used.
     */
    override fun getLocaleLanguage() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language
        }

    override fun getLocaleCountry() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.country
        }

    override fun getSimCountryCode(): String {
        // Uses the SIM country, or the network country when that is null or blank. The locale country is
        // used unless the value is exactly two characters after trimming. The result is
        // upper-cased, so "de" becomes "DE".
        return (ScreenUtils.telephonyManager(context)?.let { telephonyManager ->
            telephonyManager.simCountryIso?.takeUnless { it.isBlank() }
                ?: telephonyManager.networkCountryIso
        }?.trim()?.takeUnless { it.isBlank() || it.length != 2 }
            ?: getLocaleCountry())
            .toUpperCase(Locale.getDefault())
    }

    /**
     * On P and later, the global location setting decides. Before that, location counts as enabled
     * if either the GPS or the network provider is enabled.
     */
    override fun isLocationEnabled(): Boolean =
        ScreenUtils.locationManager(context).let { locationManager: LocationManager? ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) locationManager?.isLocationEnabled.orFalse()
            else locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).orFalse()
                    || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER).orFalse()
        }
}
