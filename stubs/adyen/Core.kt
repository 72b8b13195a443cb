/*
 * Stand-in for Adyen Checkout Android 5.x checkout-core and components-core (not served here; only
 * 4.8.0 with another package layout is). Plain data classes and the members the app calls, under
 * their real names. Nothing here talks to Adyen.
 */
package com.adyen.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Environment(val name: String) : Parcelable {
    companion object {
        @JvmField val TEST = Environment("test")
        @JvmField val EUROPE = Environment("live-eu")
    }
}

/** How much Checkout logs, least to most severe; NONE logs nothing. */
enum class AdyenLogLevel(val priority: Int) {
    VERBOSE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    ERROR(android.util.Log.ERROR),
    NONE(Int.MAX_VALUE),
}

/** Checkout's logger: writes to the platform log the messages at or above the level set. */
interface AdyenLogger {
    fun shouldLog(level: AdyenLogLevel): Boolean
    fun log(level: AdyenLogLevel, tag: String, message: String, throwable: Throwable?)

    companion object {
        private var minLevel = AdyenLogLevel.NONE

        val logger: AdyenLogger = object : AdyenLogger {
            override fun shouldLog(level: AdyenLogLevel) = level.priority >= minLevel.priority && level != AdyenLogLevel.NONE
            override fun log(level: AdyenLogLevel, tag: String, message: String, throwable: Throwable?) {
                android.util.Log.println(level.priority, tag, message + (throwable?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
            }
        }

        fun setInitialLogLevel(level: AdyenLogLevel) {
            minLevel = level
        }
    }
}
