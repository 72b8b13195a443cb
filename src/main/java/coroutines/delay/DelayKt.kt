package coroutines.delay

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Runs [block] and returns its result, but not before [delay] has passed since the call.
 */
suspend fun <T> runAfterDelay(delay: Duration = 1.seconds, block: suspend () -> T) =
    supervisorScope {
        // Delay runs alongside block, so the call lasts the longer of the two.
        val delayJob = launch { kotlinx.coroutines.delay(delay) }
        block().also { delayJob.join() }
    }
