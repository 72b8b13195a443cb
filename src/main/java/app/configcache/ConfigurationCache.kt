/*
 * Keeps a configuration's JSON in Preferences under a caller key, with a second key
 * "<key>_timestamp" holding the store time, and hands it back only within five minutes of storing.
 * The public get and store use the system clock, while the internal variants take the time as a
 * parameter. getInstance builds one shared instance lazily with double-checked locking.
 */
package app.configcache

import android.content.Context
import com.braintreepayments.api.Configuration
import java.util.concurrent.TimeUnit

class ConfigurationCache constructor(private val preferences: Preferences) {
  operator fun get(cacheKey: String): String? = getIfNotExpired(cacheKey, System.currentTimeMillis())

  internal fun getIfNotExpired(cacheKey: String, currentTime: Long): String? {
    val timestampKey = "${cacheKey}_timestamp"

    // A missing timestamp, or an age of exactly five minutes or more, counts as expired. For
    // example, stored at 1000 ms and read at 301000 ms gives an age of 300000, so the result is
    // null.
    if (!preferences.contains(timestampKey) || currentTime - preferences.getLong(timestampKey) >= CACHE_EXPIRY_MILLIS) {
      return null
    }

    return preferences.getString(cacheKey, "")
  }

  fun store(
    configuration: Configuration,
    cacheKey: String?
  ) = storeAt(configuration, cacheKey, System.currentTimeMillis())

  internal fun storeAt(
    configuration: Configuration,
    cacheKey: String?,
    currentTime: Long
  ) {
    // A null cacheKey still builds a key, because the string template turns it into
    // "null_timestamp".
    val timestampKey = "${cacheKey}_timestamp"
    preferences.putWithTimestamp(cacheKey, configuration.toJson(), timestampKey, currentTime)
  }

  companion object {
    private val CACHE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(5)

    @Volatile
    private var instance: ConfigurationCache? = null

    fun getInstance(
      context: Context
    ): ConfigurationCache = instance ?: synchronized(this) {
      instance ?: ConfigurationCache(Preferences.getInstance(context)).also { instance = it }
    }
  }
}
