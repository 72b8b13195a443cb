/*
 * Predicate that keeps only scan devices whose detected type is not Invalid.
 */
package lockdevice

internal object DeviceSupportFilter : Function1<ScanDevice, Boolean> {
    override fun invoke(device: ScanDevice): Boolean {
        return device.isSupported()
    }
}
