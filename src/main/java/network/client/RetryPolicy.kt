/*
 * Backoff state contract: current delay, backOff step, retry check, attempt count.
 */
package network.client

import kotlin.time.Duration

interface RetryPolicy {
    fun getDelay(): Duration
    fun backOff()
    fun canRetry(): Boolean
    fun getAttempts(): Int
}
