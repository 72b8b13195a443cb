/*
 * Retry settings: four retries and a 1.5-second first delay by default.
 */
package network.client

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class RetryOptions(
    val maxRetries: Int = 4,
    val initialDuration: Duration = 1.5.seconds
)
