package app.bootstrap

import app.donkey.DonkeyConfig
import app.lockdevice.LockDeviceDependencies
import app.lockdevice.RalvoLin
import app.sdk.KeyStore
import app.sdk.Sdk
import location.LocationProvider

/**
 * Every collaborator except config is nullable, so any may be absent.
 */
internal class AppDependencies(
    private val config: DonkeyConfig,
    private val ralvoLin: RalvoLin?,
    private val eKeys: KeyStore?,
    private val sdk: Sdk?,
    private val locations: LocationProvider?
) : LockDeviceDependencies {

}
