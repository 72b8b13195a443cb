/*
 * Counts attempts and doubles the delay on each backOff; canRetry holds while attempts ≤
 * maxRetries, so defaults allow delays 1.5, 3, 6, 12 and 24 seconds.
 */
package network.client

import kotlin.time.Duration

class RetryManager(private val retryManagerOptions: RetryOptions) : RetryPolicy {
    private var attempts = 0
    private var delay: Duration = retryManagerOptions.initialDuration

    override fun getDelay(): Duration {
        return delay
    }

    override fun backOff() {
        attempts += 1
        delay *= 2
    }

    override fun canRetry(): Boolean {
        return attempts <= retryManagerOptions.maxRetries
    }

    override fun getAttempts(): Int {
        return attempts
    }
}
