package config

/** The build's generated constants (Gradle's BuildConfig): a release build, network timeouts in seconds. */
object BuildConfig {
    const val DEBUG = false
    const val CONNECT_TIMEOUT = 30
    const val READ_TIMEOUT = 30
    const val WRITE_TIMEOUT = 30
}
