/*
 * Exposes device readings as properties, network changes as the statusAsStream Observable of
 * NetworkStatus, and permission and Bluetooth checks as methods; batteryLevel is nullable, so
 * callers must handle a missing reading.
 */
package app.device

import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/** Device state as NetworkStatusMonitor reports it: network, locale, permissions, Bluetooth. */
interface AnalyticsTracker {
    val language: String
    val countryCode: String
    val locales: List<Locale>
    val simCountryCode: String
    val batteryLevel: Int?
    val statusAsStream: Observable<NetworkStatus>
    val isConnected: Boolean
    val locationStatus: Boolean

    fun resetOnChange()
    fun setOnChange(onChange: (Boolean) -> Unit)
    fun hasLocationPermission(): Boolean
    fun hasStoragePermission(): Boolean
    fun hasConnectPermission(): Boolean
    fun hasScanPermission(): Boolean
    fun isBluetoothReady(): Boolean
    fun isNotificationEnabled(): Boolean
    fun getNetworkStatus(): NetworkStatus
    fun requestEnable(onResolution: (Boolean) -> Unit)

    /**
     * By default this reports isConnected; an implementation may override it.
     */
    fun isOnline(): Boolean = isConnected
}
