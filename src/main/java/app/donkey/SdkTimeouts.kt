package app.donkey

/** Timeouts of the lock library's HTTP client, in seconds. */
object SdkTimeouts {
    const val CONNECT_TIMEOUT = 30
    const val READ_TIMEOUT = 30
    const val WRITE_TIMEOUT = 30
}
