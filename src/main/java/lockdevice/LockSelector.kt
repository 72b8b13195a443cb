/*
 * Identifies a lock either by its exact name or by provider and api id, and those defaults are the
 * COMODULE values.
 */
package lockdevice

sealed class LockSelector(open val name: String) {
    data class LockName(override val name: String) : LockSelector(name)
    data class OnlineProviderApiId(
        override val name: String = ScanDevice.DeviceType.COMODULE.value,
        val providerName: String = ScanDevice.ProviderType.COMODULE.value,
        val apiId: String? = null
    ) : LockSelector(name)
}
