package app.donkey

/**
 * Client configuration.
 *
 * By default it points to the [Environment.LIVE] environment, with the log level set to [LogLevel.DEBUG].
 */
class ClientConfig(
    /** The environment to connect to. Defaults to [Environment.LIVE] */
    var environment: Environment = ConfigDefaults.environment,
    /**
     * The log level.
     * Defaults to [LogLevel.DEBUG]
     */
    var logLevel: LogLevel = ConfigDefaults.logLevel
) {
    /**
     * Private, so these defaults are reachable only from inside this class.
     */
    private companion object ConfigDefaults {
        val environment = Environment.LIVE
        val logLevel = LogLevel.DEBUG
    }

    /**
     * The environments the client can connect to.
     */
    enum class Environment(internal val serverUrl: String) {
        /** The live environment. */
        LIVE("https://live.example/"),
        /** The test environment. */
        TEST("https://test.example/")
    }

    /**
     * Log verbosity levels.
     */
    enum class LogLevel {
        DEBUG,

        INFO,

        ERROR,

        OFF
    }

    /**
     * Compares only environment and logLevel; both are var, so equality can change after
     * construction.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ClientConfig -> false
            environment != other.environment -> false
            logLevel != other.logLevel -> false
            else -> true
        }

    /**
     * Uses the same two fields as equals, so equal configs hash alike; changing either field
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + logLevel.hashCode()
        return result
    }

    override fun toString(): String = "DonkeyConfig(environment=$environment, logLevel=$logLevel)"
}
