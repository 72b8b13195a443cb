package lockdevice

import Xe.N_2

/**
 * The battery and swRevision fields default to null, and sensor defaults to -1.
 */
data class LockConnection(
    val connection: N_2,
    val battery: Int? = null,
    val swRevision: SwRevision? = null,
    val sensor: Int = -1
) {
    companion object
}
