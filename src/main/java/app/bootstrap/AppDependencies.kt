/*
 * Holds the client config and optional lock, key, connection and location sources as a
 * LockDeviceDependencies implementation; the class body declares nothing more.
 */
package app.bootstrap

import app.donkey.ClientConfig
import app.lockdevice.LockController
import app.lockdevice.LockDeviceDependencies
import app.repository.ConnectionRepository
import app.repository.KeyStore
import location.LocationProvider

internal class AppDependencies(
    private val config: ClientConfig,
    private val locks: LockController?,
    private val eKeys: KeyStore?,
    private val sdk: ConnectionRepository?,
    private val locations: LocationProvider?
) : LockDeviceDependencies {

}
