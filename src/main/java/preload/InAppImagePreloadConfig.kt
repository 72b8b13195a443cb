package preload

/**
 * In-app image preloading configuration
 */
data class InAppImagePreloadConfig(val parallelDownloads:Int) {
    companion object {
        /**
         * Four image downloads may run in parallel by default.
         */
        fun defaultConfig() = InAppImagePreloadConfig(4)
    }
}
