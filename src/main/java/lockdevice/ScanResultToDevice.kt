package lockdevice

import if_.e_2

/**
 * Mapping function used by toSupportedDevices to build a ScanDevice per scan result.
 */
internal object ScanResultToDevice : Function1<e_2, ScanDevice> {
    override fun invoke(it: e_2) = ScanDevice(
        it.a(),
        it.c(),
        it.b()
    )
}
