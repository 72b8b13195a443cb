package app.lock

/** Signal strength of a scanned lock, from its RSSI in dBm. */
enum class AppModules {
    WEAK,
    MEDIUM,
    STRONG;

    companion object {
        fun of(rssi: Int) = when {
            rssi < -80 -> WEAK
            rssi < -65 -> MEDIUM
            else -> STRONG
        }
    }
}
