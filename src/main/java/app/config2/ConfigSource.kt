/*
 * Abstracts a key-value configuration store with typed getters and a refresh call.
 */
package app.config2

interface ConfigSource {
    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun getString2(key: String): String

    fun getBooleanOrNull(key: String): Boolean?

    fun getDouble(key: String): Double

    fun getFloat(key: String): Float

    fun refresh()
}
