/*
 * Either Connected with its TransportType, or the singleton Disconnected object.
 */
package app.device

sealed class NetworkStatus {
    data class Connected(val transport: TransportType) : NetworkStatus()
    object Disconnected : NetworkStatus()
}
