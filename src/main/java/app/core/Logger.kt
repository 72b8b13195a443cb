/*
 * Declares a logging interface whose companion holds one shared handler, a DimensProvider by
 * default, and forwards flush calls to it.
 */
package app.core

import app.logging.DimensProvider

interface Logger {
    fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?)
    fun flush(level: LogLevel)
    fun isLoggable(level: LogLevel): Boolean

    companion object LoggerHolder {
        @Volatile
        private var handler: Logger = DimensProvider()

        fun getHandler(): Logger = handler

        fun flush(level: LogLevel) {
            getHandler().flush(level)
        }
    }
}
